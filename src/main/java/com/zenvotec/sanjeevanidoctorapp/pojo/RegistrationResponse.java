package com.zenvotec.sanjeevanidoctorapp.pojo;

/**
 * The registration's answer: a status and a message, as for any post.
 */
public class RegistrationResponse extends PostResponse {
}
