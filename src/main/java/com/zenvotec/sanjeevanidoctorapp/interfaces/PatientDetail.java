/*
 * Defines a callback that receives a patient's id, name and image address to show their detail.
 */
package com.zenvotec.sanjeevanidoctorapp.interfaces;

public interface PatientDetail
{
    void updateDetailFrameLayout(long patientId, String patientName, String patientImageUrl);
}
