// Stands in for Chat SDK v5's sdk.chat.ui.module.UIModule: the chat screens' settings. The
// module built last becomes the one config() gives.
package sdk.chat.ui.module;

import sdk.chat.core.module.Module;

public class UIModule implements Module {
    private static UIConfig config = new UIConfig();

    private final UIConfig moduleConfig;

    UIModule(UIConfig moduleConfig) {
        this.moduleConfig = moduleConfig;
    }

    public static UIConfig builder() {
        return new UIConfig();
    }

    public static synchronized UIConfig config() {
        return config;
    }

    static synchronized void setConfig(UIConfig c) {
        config = c;
    }

    @Override
    public String getName() {
        return "ChatUIModule";
    }

    public static class UIConfig {
        public int theme;
        public boolean publicRoomCreationEnabled = true;
        public boolean publicRoomsEnabled = true;
        public boolean saveImagesToDirectoryEnabled;
        public boolean allowBackPressFromMainActivity;
        public boolean showAvatarInChatView = true;
        public boolean imageCroppingEnabled = true;

        public UIConfig setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public UIConfig setPublicRoomCreationEnabled(boolean enabled) {
            publicRoomCreationEnabled = enabled;
            return this;
        }

        public UIConfig setPublicRoomsEnabled(boolean enabled) {
            publicRoomsEnabled = enabled;
            return this;
        }

        public UIConfig setSaveImagesToDirectoryEnabled(boolean enabled) {
            saveImagesToDirectoryEnabled = enabled;
            return this;
        }

        public UIConfig setAllowBackPressFromMainActivity(boolean allow) {
            allowBackPressFromMainActivity = allow;
            return this;
        }

        public UIConfig setShowAvatarInChatView(boolean show) {
            showAvatarInChatView = show;
            return this;
        }

        public UIConfig setImageCroppingEnabled(boolean enabled) {
            imageCroppingEnabled = enabled;
            return this;
        }

        public UIModule build() {
            UIModule.setConfig(this);
            return new UIModule(this);
        }
    }
}
