// Stand-in for Firebase JobDispatcher (not served by the registries here): called members only.
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
