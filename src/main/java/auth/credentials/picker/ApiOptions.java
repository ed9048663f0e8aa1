/*
 * Empty abstract options type; CredentialPickerImpl's constructor accepts one but ignores it.
 */
package auth.credentials.picker;

public abstract class ApiOptions {
}
