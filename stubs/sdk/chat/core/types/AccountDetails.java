// Stands in for Chat SDK's sdk.chat.core.types.AccountDetails: the credentials a chat login uses.
package sdk.chat.core.types;

public class AccountDetails {
    public final String username;
    public final String password;

    private AccountDetails(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public static AccountDetails username(String username, String password) {
        return new AccountDetails(username, password);
    }
}
