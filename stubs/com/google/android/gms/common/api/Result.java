// Stands in for Google Play services' com.google.android.gms.common.api.Result: anything a Play
// services call returns, carrying its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
