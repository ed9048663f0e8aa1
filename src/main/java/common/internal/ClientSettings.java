/*
 * Holds a package name, an account name and an account-required flag, with the minimum API version
 * fixed at 129.
 */
package common.internal;

public final class ClientSettings {
    public final String accountName;
    public final String packageName;
    public final int minApiVersion = 129;
    public final boolean requireAccount;

    public ClientSettings(String str, String str2, boolean z, boolean z2) {
        this.packageName = str;
        this.accountName = str2;
        this.requireAccount = z2;
    }
}
