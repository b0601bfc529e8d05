/*
 * Robolectric tests that drive the chat screens end to end. They cover login into chat, sending a
 * message, adding a company owner as a friend, and managing the blacklist. Each test starts a
 * fresh server in setUp and calls logIn before opening any screen. State is prepared directly
 * through EMChatManager and EMContactManager, then screens are built from the intents the previous
 * screen started, because Robolectric only records started activities. Async steps are awaited
 * with waitFor; synchronous ones are asserted at once.
 */
package com.qualevik.chq.qipei.chat;

import static com.qualevik.chq.qipei.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qualevik.chq.qipei.ScreenTestSupport;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.activity.AlertDialogActivity;
import com.qualevik.chq.qipei.chat.activity.BlacklistActivity;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;
import com.qualevik.chq.qipei.chat.activity.ChatMainActivity;
import com.qualevik.chq.qipei.chat.base.db.FriendRequestDao;
import com.qualevik.chq.qipei.chat.domain.FriendInviteMessage;
import com.qualevik.chq.qipei.chat.domain.InviteMessageStatus;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.ui.activity.CompanyDetailActivity_;
import com.qualevik.chq.qipei.ui.activity.LoginActivity_;
import com.qualevik.chq.qipei.ui.activity.MeActivity_;
import com.qualevik.chq.qipei.ui.activity.SettingActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ScreenTestSupport.startServer();
        // The flag is stored as false before every test, so all screens start from the same value.
        AppPreferences.setShowStudyTalk(context, false);
    }

    /** The app's state after a login of a seed account: the user, its session key and a restored chat login. */
    void logIn(long id, String userName) {
        ScreenTestSupport.logIn(context, id, userName, null, 0);
        QiPeiApplication.chatHelper.setUserName(userName);
        // The chat password matches the one the login test types, and it must be set before init.
        QiPeiApplication.chatHelper.setPassword("123456");
        QiPeiApplication.chatHelper.init(context);
    }

    @Test
    public void loggingInLogsIntoChatAndLoadsItsContacts() throws Exception {
        // The chat service already holds a contact of 13800000001 from an earlier session.
        logIn(1, "13800000001");
        // The listener is removed so the contact changes below do not reach the app's handlers.
        EMContactManager.getInstance().setContactListener(null);
        // Deleting first makes the add start from a known state whatever earlier runs left behind.
        EMContactManager.getInstance().deleteContact("13800000003");
        EMContactManager.getInstance().addContact("13800000003", "");
        // Logged out of chat, so only the login button below can make isLoggedIn true again.
        QiPeiApplication.chatHelper.logout(null);
        assertFalse(QiPeiApplication.chatHelper.isLoggedIn());

        final LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // Login runs through the server and the chat service off the main thread, so it is
        // awaited.
        waitFor(() -> QiPeiApplication.chatHelper.isLoggedIn());
        assertEquals("13800000001", QiPeiApplication.chatHelper.getUserName());
        assertTrue(QiPeiApplication.chatHelper.isContact("13800000003"));
        // A second ChatHelper built from the context also sees the contact, so the contact list is
        // stored, not only kept in memory.
        assertTrue(new ChatHelper(context).getContactMap().containsKey("13800000003"));
    }

    @Test
    public void aTextSentInTheChatShowsInItsConversationAndTheConversationList() throws Exception {
        logIn(2, "13800000002");
        // An incoming message from 13800000003 makes one conversation with one unread message.
        EMChatManager.getInstance().receiveMessage(new EMMessage("13800000003", "13800000002", "有离合器片吗"));

        ActivityController<ChatMainActivity> main = Robolectric.buildActivity(ChatMainActivity.class).setup();
        ListView conversations = (ListView) main.get().findViewById(R.id.conversation_list);
        // The row is built straight from the adapter, because the list is never laid out here.
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("13800000003", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("有离合器片吗", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_count)).getText().toString());

        conversations.performItemClick(row, 0, 0);
        // The click only records the intent, so ChatActivity is built from it by hand.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        assertEquals("13800000003", ChatActivity.current.getUsername());
        ((EditText) chat.get().findViewById(R.id.chat_input)).setText("有，两套");
        chat.get().findViewById(R.id.chat_send).performClick();
        ListView messages = (ListView) chat.get().findViewById(R.id.chat_list);
        // Two messages: the received one, then the one just sent.
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("有，两套", ((EMMessage) messages.getAdapter().getItem(1)).getText());
        EMConversation conversation = EMChatManager.getInstance().getConversation("13800000003");
        assertEquals("有，两套", conversation.getAllMessages().get(1).getText());
        // Opening the conversation marks the received message as read.
        assertEquals(0, conversation.getUnreadMsgCount());
        chat.pause().stop().destroy();
        // Destroying the chat screen clears the static current.
        assertNull(ChatActivity.current);

        // Resuming the list makes it rebuild its rows from the conversations.
        main.pause().resume();
        row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("有，两套", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.unread_count).getVisibility());
    }

    /** Company detail → add friend: asks the owner of company 811 (13800000002). */
    CompanyDetailActivity_ addOwnerAsFriend() {
        CompanyModel company = new CompanyModel();
        company.id = 811;
        company.belong_user_name = "13800000002";
        CompanyDetailActivity_ detail = Robolectric.buildActivity(CompanyDetailActivity_.class,
                new Intent(context, CompanyDetailActivity_.class).putExtra("company", company)).setup().get();
        detail.findViewById(R.id.titlebar_right_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return detail;
    }

    @Test
    public void aCompanysOwnerIsAddedAsAFriend() throws Exception {
        logIn(1, "13800000001");
        // The owner is removed first, so the tap below is a new friend request.
        EMContactManager.getInstance().deleteContact("13800000002");
        // Me listens to contact events while it is open.
        final MeActivity_ me = Robolectric.buildActivity(MeActivity_.class).setup().get();
        CompanyDetailActivity_ detail = addOwnerAsFriend();
        // The success toast appears only after the request's answer comes back.
        waitFor(() -> context.getString(R.string.send_successful).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(EMContactManager.getInstance().getContactUserNames().contains("13800000002"));
        assertTrue(QiPeiApplication.chatHelper.isContact("13800000002"));
        // The stored request from the owner is marked BEAGREED once the owner accepts.
        FriendInviteMessage agreed = new FriendRequestDao(context).getAllFriendRequests().get(0);
        assertEquals("13800000002", agreed.getFrom());
        assertEquals(InviteMessageStatus.BEAGREED, agreed.getStatus());
        waitFor(() -> me.findViewById(R.id.textview_chat_unread).getVisibility() == View.VISIBLE);

        // Asked again, the app says the owner is a friend already.
        detail.findViewById(R.id.titlebar_right_button).performClick();
        // When the owner is already a contact, the tap starts AlertDialogActivity instead of the
        // confirm dialog.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlertDialogActivity.class.getName(), intent.getComponent().getClassName());
        AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        assertEquals(context.getString(R.string.this_user_is_already_your_friend),
                ((TextView) alert.findViewById(R.id.alert_message)).getText().toString());
        alert.findViewById(R.id.alert_ok).performClick();
        // Tapping OK finishes the alert screen.
        assertTrue(alert.isFinishing());
    }

    @Test
    public void aUserIsRemovedFromTheBlacklist() throws Exception {
        logIn(1, "13800000001");
        // The user is blacklisted through the manager, so the list screen has one entry when it
        // opens.
        EMContactManager.getInstance().addUserToBlackList("4000000000");
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.findViewById(R.id.setting_blacklist_layout).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(BlacklistActivity.class.getName(), intent.getComponent().getClassName());
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class, intent).setup().get();

        ListView list = (ListView) blacklist.findViewById(R.id.black_list);
        assertEquals("4000000000", list.getAdapter().getItem(0));
        // The item click only needs the position, so no row view is passed; the confirm dialog
        // follows.
        list.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the posted removal result update the list.
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getCount());
        // With the list empty, its empty view is shown.
        assertEquals(View.VISIBLE, blacklist.findViewById(R.id.empty_view).getVisibility());
        assertFalse(EMContactManager.getInstance().getBlackListUsernames().contains("4000000000"));
    }

    @Test
    public void aFriendIsMovedIntoTheBlacklistFromTheContacts() throws Exception {
        logIn(3, "13800000003");
        Robolectric.buildActivity(MeActivity_.class).setup();
        addOwnerAsFriend();
        // The friend request is answered asynchronously, so the test waits before opening the
        // contacts.
        waitFor(() -> QiPeiApplication.chatHelper.isContact("13800000002"));

        ChatMainActivity main = Robolectric.buildActivity(ChatMainActivity.class).setup().get();
        ListView contacts = (ListView) main.findViewById(R.id.contact_list);
        assertEquals("13800000002", contacts.getAdapter().getItem(0));
        // A long press on the first contact opens a menu, and its first item moves the contact to
        // the blacklist.
        contacts.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        menu.getListView().performItemClick(null, 0, 0);
        assertEquals(context.getString(R.string.Move_into_blacklist_success), ShadowToast.getTextOfLatestToast());
        // The move is synchronous: the toast and the emptied list can be checked without waiting.
        assertEquals(0, contacts.getAdapter().getCount());

        // A new blacklist screen lists the moved contact, so the move was stored.
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        assertEquals("13800000002", ((ListView) blacklist.findViewById(R.id.black_list)).getAdapter().getItem(0));
    }
}
