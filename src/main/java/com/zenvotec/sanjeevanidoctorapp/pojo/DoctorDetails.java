package com.zenvotec.sanjeevanidoctorapp.pojo;

/**
 * An article's author: the doctor's name, image, degree and type, as in the doctor's details.
 */
public class DoctorDetails extends Details {
}
