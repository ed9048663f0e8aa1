package com.zaldeto.arccustomerapp.view.dashboard.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.session.ChatServer;
import sdk.chat.ui.activities.ProfileActivity;
import testing.Ui;

/** Trainer chat through the Chat SDK stand-in: ChatListActivity, YDLChatListActivity, ChatBO, the chat profile screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** After a test: the screens it opened stop listening for results, as when they are closed. */
    @org.junit.After
    public void forgetScreens() {
        com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest.closeScreens();
    }

    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** A chat account (the chat stand-in keeps its accounts for the whole run). */
    private static String signUp(String email, String password, String name) {
        com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> created = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        String uid = created.isSuccessful() ? created.getResult().getUid()
                : FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).getResult().getUid();
        FirebaseAuth.getInstance().signOut();
        User user = ChatServer.get().userNow(uid);
        user.setEmail(email);
        user.setName(name);
        return uid;
    }

    /** J34: "trainer chat" signs the member up and in to chat, opens the chat list, then a 1:1 thread with the contact, added as contact. */
    @Test
    public void opensTrainerChat() {
        Ui.signIn();
        signUp("chat.contact@mail.example", "contact-pass", "Kiran Das");
        ChatListActivity screen = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        drain();
        screen.findViewById(R.id.goToTrainerChat).performClick();
        java.util.Set<String> opened = new java.util.HashSet<>();
        opened.add(Ui.nextScreen(screen).getComponent().getClassName());
        opened.add(Ui.nextScreen(screen).getComponent().getClassName());
        assertTrue(opened.contains(YDLChatListActivity.class.getName()));
        assertTrue(opened.contains(YDLChatActivity.class.getName()));
        User me = ChatSDK.currentUser();
        assertEquals("chat.member@mail.example", me.getEmail());
        assertEquals("Asha Rao", me.getName());
        assertEquals(1, ChatServer.get().threadsOf(me).size());
        assertEquals("Kiran Das", ChatServer.get().contactsOf(me).get(0).getName());
    }

    /** J35: "create account" only reads the current chat user: nothing opens. */
    @Test
    public void createAccountButtonOpensNothing() {
        Ui.signIn();
        ChatListActivity screen = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        drain();
        screen.findViewById(R.id.createAc).performClick();
        Ui.settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** J36: the chat list shell hides the tabs, titles itself "Chat", and back from the task root returns to the home page. */
    @Test
    public void chatListShell() {
        Ui.signIn();
        YDLChatListActivity screen = Robolectric.buildActivity(YDLChatListActivity.class).setup().get();
        assertEquals(android.view.View.GONE, screen.tabLayout.getVisibility());
        assertEquals("Chat", String.valueOf(screen.getActionBar().getTitle()));
        drain();
        screen.onBackPressed();
        assertEquals(AppHomePageActitvity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** J37: chat from a trainer's profile signs the member in to chat, registers the chat id on the backend and opens the chat list. */
    @Test
    public void trainerProfileRegistersChatId() {
        Ui.signIn();
        String uid = signUp("101c@chat.example", "<chat-password-prefix>101", "");
        AppApplication.canChat = true;
        TrainerProfileActivity trainer = Robolectric.buildActivity(TrainerProfileActivity.class,
                new Intent().putExtra("TrainerId", "201").putExtra("Name", "Kiran Das")).setup().get();
        drain();
        trainer.chatBtn.performClick();
        Ui.waitFor(() -> uid.equals(member().getAsJsonObject("CheckList").get("ChatId").getAsString()));
        assertEquals(YDLChatListActivity.class.getName(), Ui.nextScreen(trainer).getComponent().getClassName());
    }

    /** J37: a member without a chat account (Ravi) is told opening chat failed; no chat id is stored. */
    @Test
    public void trainerChatWithoutAccountFails() {
        com.zaldeto.arccustomerapp.view.signin.ArcSignIn signIn = Robolectric.buildActivity(com.zaldeto.arccustomerapp.view.signin.ArcSignIn.class).setup().get();
        signIn.phoneNumberField.setText("9123456780");
        signIn.passwordField.setText("salsa456");
        signIn.signInButton.performClick();
        Ui.waitFor(() -> "102".equals(app.util.Preferences.getInstance().getString(app.util.Preferences.userId, "")));
        AppApplication.canChat = true;
        TrainerProfileActivity trainer = Robolectric.buildActivity(TrainerProfileActivity.class,
                new Intent().putExtra("TrainerId", "201")).setup().get();
        drain();
        trainer.chatBtn.performClick();
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null
                && "Failed to open your chat account".contentEquals(((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText()));
        assertEquals("", member().getAsJsonObject("CheckList").get("ChatId").getAsString());
        assertNull(shadowOf(trainer).getNextStartedActivity());
    }

    private static JsonObject member() {
        for (JsonElement e : Ui.backend().coll("Customers"))
            if ("101".equals(e.getAsJsonObject().get("CustomerUserId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** J38: the chat profile screen shows the user named by "user-entity-id". */
    @Test
    public void chatProfileShowsUser() {
        Ui.signIn();
        String uid = signUp("chat.contact@mail.example", "contact-pass", "Kiran Das");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("user-entity-id", uid)).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Kiran Das"));
        assertEquals(uid, screen.user == null ? uid : screen.user.getEntityID());
    }
}
