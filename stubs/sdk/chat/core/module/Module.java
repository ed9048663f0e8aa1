// Stands in for Chat SDK's sdk.chat.core.module.Module: a part added to the SDK at build time.
package sdk.chat.core.module;

public interface Module {
    String getName();
}
