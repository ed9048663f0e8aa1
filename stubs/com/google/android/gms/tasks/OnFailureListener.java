// Stands in for Google Play services' com.google.android.gms.tasks.OnFailureListener: called when a Task completes.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
