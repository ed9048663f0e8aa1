/*
 * Sets up a chat screen with two buttons: one reads the current chat user, the other signs a fixed
 * account into the chat SDK and opens a conversation. loginAndOpenTrainerChat builds an RxJava
 * chain that logs out, authenticates, copies the stored profile into the chat user, opens the SDK
 * main screen and searches for one contact. That contact then gets a new thread, which is opened
 * on the main thread, and a contact entry. If authentication fails, a Firebase account is created
 * with the same details and ChatListLoadCallback handles the result.
 */
package com.zaldeto.arccustomerapp.view.dashboard.chat;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.hnw.dancity.R;

import io.reactivex.functions.Action;

import androidx.appcompat.app.AppCompatActivity;

import sdk.chat.core.api.SimpleAPI;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;
import sdk.chat.core.types.ConnectionType;
import sdk.guru.common.RX;

import app.util.Logger;
import app.util.Preferences;
import app.chat.callbacks.ChatListLoadCallback;
import app.chat.callbacks.ContactAddedAction;

public class ChatListActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must supply the createAc and goToTrainerChat views, or the findViewById calls
        // below return null and setting the listeners throws.
        setContentView(R.layout.activity_ydl_chat);

        // Tabs 2 and 1 are removed from the higher index down, so the first removal does not
        // shift the second one.
        ChatSDK.ui().removeTab(2);
        ChatSDK.ui().removeTab(1);

        findViewById(R.id.createAc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCurrentUser();
            }
        });

        findViewById(R.id.goToTrainerChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginAndOpenTrainerChat();
            }
        });
    }

    private void checkCurrentUser(){
        ChatSDK.currentUser();
    }

    /**
     * Logging out first replaces any earlier chat session with the fixed account before
     * authenticating. The surrounding try only catches exceptions thrown while the chain is being
     * built; later errors reach the error consumers instead.
     */
    public void loginAndOpenTrainerChat(){
        try {


            ChatSDK.auth().logout();

            ChatSDK.auth().authenticate(AccountDetails.username("chat.member@mail.example","YOUR_PASSWORD")).subscribe(new Action() {
                @Override
                public void run() {


                    Logger.logError("in function");

                    ChatSDK.core().currentUser().getEntityID();

                    // Copies the app's stored display name and picture URL into the chat profile;
                    // either one falls back to an empty string when nothing is saved.
                    SimpleAPI.updateUser(

                            Preferences.getInstance().getString(Preferences.userName, ""),
                            Preferences.getInstance().getString(Preferences.userDpUrl, ""));

                    // The main chat screen starts before the search below finishes, so the thread
                    // screen opened later is pushed on top of it.
                    ChatSDK.ui().startMainActivity(ChatListActivity.this);

                    // Searches the name and email indexes for the given value with a limit of one
                    // result; each user emitted starts both thread creation and contact adding.
                    ChatSDK.search().usersForIndexes("chat.contact@mail.example", 1,"name","email").subscribe(new io.reactivex.functions.Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            Logger.logError("user found");
                            // Creates an unnamed thread between the found user and the current
                            // user; the result is observed on the main thread because the success
                            // handler starts an activity.
                            ChatSDK.thread().createThread("",user,ChatSDK.currentUser()).observeOn(RX.main()).doFinally(new Action() {
                                @Override
                                public void run() throws Exception {
                                    Logger.logError("in function thread do finally ");
                                }
                            }).subscribe(new io.reactivex.functions.Consumer<Thread>() {
                                @Override
                                public void accept(Thread thread) throws Exception {
                                    Logger.logError("in function thread is ok ");
                                    ChatSDK.ui().startChatActivityForID(ChatListActivity.this, thread.getEntityID());
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger.logError("in function thread failure "+ throwable.getLocalizedMessage());
                                }
                            });
                            // Contact adding is subscribed straight after thread creation, so the
                            // two run independently and a failure in one does not stop the other.
                            ChatSDK.contact().addContact(user, ConnectionType.Contact).subscribe(new ContactAddedAction(ChatListActivity.this), new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                    Logger.logError("in function Contact add error "+throwable.getLocalizedMessage());
                                }
                            });
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            Logger.logError("in function user failure "+throwable.getLocalizedMessage());
                        }
                    });
                }
            },
                    new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            Logger.logError("in function" +throwable.getLocalizedMessage());

                            // Authentication failed, so a Firebase account is created with the
                            // same account details, and ChatListLoadCallback receives the outcome.
                            FirebaseAuth.getInstance().createUserWithEmailAndPassword("chat.member@mail.example","YOUR_PASSWORD").addOnCompleteListener(new ChatListLoadCallback(ChatListActivity.this));

                        }
                    }
            );


        }catch (Exception e){
            Logger.logError("Chat sdk error in homepage: "+e.getLocalizedMessage());
        }

    }


}
