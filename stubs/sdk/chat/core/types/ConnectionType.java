// Stands in for Chat SDK's sdk.chat.core.types.ConnectionType: how a user is linked to another.
package sdk.chat.core.types;

public enum ConnectionType {
    Contact,
    Follows,
    FollowedBy
}
