/*
 * Robolectric tests cover the friend-circle feed, posting with photos, the photo picker, the
 * discover screen and the scratch card, all against the server that ScreenTestSupport starts. The
 * server helper calls the HTTP API directly with a session key, so a test can seed posts by
 * another user or check the server's state apart from the UI. position and row find a post in the
 * feed adapter by its text and build its row view, so buttons inside a post can be clicked.
 * picture inserts MediaStore rows for the picker tests. setUp turns off the publish-screen study
 * overlay so PublishMessageActivity opens on its form.
 */
package com.qualevik.chq.qipei.ui.activity;

import static com.qualevik.chq.qipei.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qualevik.chq.qipei.ScreenTestSupport;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.MsgModel;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapter;
import com.qualevik.chq.qipei.ui.widget.CommentView;
import com.qualevik.chq.qipei.ui.widget.TextItemView;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ScreenTestSupport.startServer();
        AppPreferences.setShowStudyPublish(context, false);
    }

    /** Signs in as a seeded user: the local user row and the server's session key. */
    private String logIn(long id, String userName, int type) {
        // Returns the session key for the seeded user, which server calls use to act as that user.
        // The nickname is left null.
        return ScreenTestSupport.logIn(context, id, userName, null, type);
    }

    /** Calls the server stand-in directly (GET, or a form POST when form is given). */
    private static JsonObject server(String path, String key, String form) throws Exception {
        // The path is appended to ApiUrls.BASE_URL and the sessionKey header is sent on every
        // call. A non-null form turns the request into a POST, and the form must already be
        // URL-encoded, as callers do with URLEncoder.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.BASE_URL + path).openConnection();
        c.setRequestProperty("sessionKey", key);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        // An error status makes getInputStream throw an IOException, which fails the test. A
        // success reply must be a JSON object.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        }
    }

    /**
     * A linear scan returns the first post with exactly this content, or -1 if none. Callers wait
     * on >= 0 or < 0 while the feed loads.
     */
    private static int position(FriendCircleActivity feed, String content) {
        for (int i = 0; i < feed.adapter.getCount(); i++) {
            if (content.equals(((MsgModel) feed.adapter.getItem(i)).content)) return i;
        }
        return -1;
    }

    /**
     * Builds a fresh row with no recycled view, bound to the post at that position. It is only
     * called after position has found the post.
     */
    private static View row(FriendCircleActivity feed, String content) {
        return feed.adapter.getView(position(feed, content), null, feed.listView.getRefreshableView());
    }

    /**
     * Asserts the intent targets this screen and returns it so extras can be read in the same
     * expression.
     */
    private static Intent intent(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void jpeg(OutputStream out, int color) throws Exception {
        // A 40×30 bitmap filled with one colour is compressed to JPEG at quality 90. The stream is
        // closed here, so callers pass an open one.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** A picture on the device: a MediaStore row in the album (bucket) and its file. */
    private void picture(String name, String album, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + album + "/");
        // The bucket id is the album name itself, so pictures with the same album group together.
        // Two in "Camera" and one in "WeiXin" make two albums.
        values.put(MediaStore.Images.Media.BUCKET_ID, album);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        jpeg(context.getContentResolver().openOutputStream(uri), color);
    }

    @Test
    public void feedShowsAllPostsAndCommentsOnMeOnlyMineWithTheUnreadBanner() throws Exception {
        // A post by another user is created straight on the server, so only the full feed should
        // show it.
        String other = Server.session("13800000003");
        server("msg/publish", other, "msg=" + URLEncoder.encode("收购旧电瓶", "UTF-8"));
        logIn(2, "13800000002", 5);

        final FriendCircleActivity_ feed = Robolectric.buildActivity(FriendCircleActivity_.class).setup().get();
        waitFor(() -> position(feed, "收购旧电瓶") >= 0 && position(feed, "新到一批重卡离合器片，欢迎来电。") >= 0);
        assertEquals("汽配圈", feed.titleView.getText().toString());
        // A pull-to-refresh reload must end with refreshing turned off.
        feed.listView.setRefreshing(true);
        waitFor(() -> !feed.listView.isRefreshing());
        // Scrolling to the end and pulling up asks for the next page. Everything is already
        // loaded, so the screen toasts "no more" and stops refreshing.
        feed.listView.getRefreshableView().setSelection(feed.adapter.getCount());
        ShadowLooper.idleMainLooper();
        ScreenTestSupport.pull(feed.listView, -200);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(!feed.listView.isRefreshing());

        // Opened from MeActivity, the same screen becomes "comments on me". It lists only posts
        // tied to the logged-in user, so the other user's post is missing.
        Intent fromMe = new Intent(context, FriendCircleActivity_.class).putExtra("from", "MeActivity");
        final FriendCircleActivity_ mine = Robolectric.buildActivity(FriendCircleActivity_.class, fromMe).setup().get();
        waitFor(() -> position(mine, "新到一批重卡离合器片，欢迎来电。") >= 0);
        assertEquals("评论我的", mine.titleView.getText().toString());
        assertEquals(-1, position(mine, "收购旧电瓶"));

        // The banner shows the unread count from preferences when the new-comment broadcast
        // arrives: a count of 2 gives "2条新评论".
        AppPreferences.setCommentUnread(context, 2);
        context.sendBroadcast(new Intent("com.qipei.chenq.new.comment"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, mine.unreadView.getVisibility());
        assertEquals("2条新评论", mine.unreadView.getText().toString());
    }

    @Test
    public void likeCommentReplyAndDeleteMyPost() throws Exception {
        String key = logIn(3, "13800000003", 0);
        server("msg/publish", key, "msg=" + URLEncoder.encode("出售二手轮胎", "UTF-8"));
        final FriendCircleActivity_ feed = Robolectric.buildActivity(FriendCircleActivity_.class).setup().get();
        waitFor(() -> position(feed, "出售二手轮胎") >= 0);
        final MsgModel msg = (MsgModel) feed.adapter.getItem(position(feed, "出售二手轮胎"));
        // An answer without a body (null) is a failure: the screen stays as it is
        feed.onMsgListResult(null);
        feed.onLikeResult(null);
        feed.onCommentResult(null);
        feed.onDeleteResult(null);
        ShadowLooper.idleMainLooper();
        assertTrue(position(feed, "出售二手轮胎") >= 0);

        // The click records a like, which comes back as the post's only comment, with is_zan 1.
        row(feed, "出售二手轮胎").findViewById(R.id.replyCount).performClick();
        waitFor(() -> msg.comments != null && msg.comments.size() == 1);
        assertEquals(1, msg.comments.get(0).is_zan);

        // The window's focus, as a device tracks it: a hidden field loses it.
        feed.commentInput.setOnFocusChangeListener((v, focused) -> shadowOf(feed).setCurrentFocus(focused ? v : null));
        row(feed, "出售二手轮胎").findViewById(R.id.btnReply).performClick();
        // Sending with an empty input is refused locally with "please enter a comment".
        feed.sendButton.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        feed.commentInput.setText("还有几条？");
        feed.sendButton.performClick();
        waitFor(() -> msg.comments.size() == 2);
        assertEquals("还有几条？", msg.comments.get(1).content);

        ListView comments = row(feed, "出售二手轮胎").findViewById(R.id.list_item_comment);
        TextView text = comments.getAdapter().getView(0, null, comments).findViewById(R.id.text_view);
        // Clicking the reply span on the first comment sets the input's hint to "reply" plus that
        // author's nickname, so the next send becomes a reply.
        for (ClickableSpan span : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            if (span.getClass().getSimpleName().equals("CommentReplySpan")) span.onClick(text);
        }
        assertEquals("回复" + msg.comments.get(1).belong_user_nickname, feed.commentInput.getHint().toString());
        feed.commentInput.setText("四条");
        feed.sendButton.performClick();
        waitFor(() -> msg.comments.size() == 3);
        // The reply is to the user's own comment, so reply_user_id is the logged-in user's id, 3.
        assertEquals(3, msg.comments.get(2).reply_user_id);
        // In a reply to another user with no company here, the replied-to name opens that user's page
        CommentModel toOther = new CommentModel();
        toOther.belong_user_id = 3;
        toOther.belong_user_name = "13800000003";
        toOther.reply_user_id = 2;
        toOther.reply_user_name = "13800000002";
        toOther.content = "好";
        // A comment is built and bound locally so its text has two name links: the author at the
        // start and the replied-to user after it.
        CommentView reply = TextItemView.build(feed);
        reply.bind(toOther, msg, 0, null);
        TextView replyText = reply.findViewById(R.id.text_view);
        Spanned spanned = (Spanned) replyText.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Only a span starting after index 0 is clicked, which skips the author's link and
            // opens the replied-to user's page.
            if (span.getClass().getSimpleName().equals("CompanyLinkSpan") && spanned.getSpanStart(span) > 0) span.onClick(replyText);
        }
        assertEquals("13800000002", intent(CompanyDetailActivity_.class, shadowOf(feed).getNextStartedActivity()).getStringExtra("belong_user_name"));

        row(feed, "出售二手轮胎").findViewById(R.id.txtDelete).performClick();
        // Deleting asks for confirmation in a dialog; the post leaves the feed once the server
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.file_delete).performClick();
        waitFor(() -> position(feed, "出售二手轮胎") < 0);
        // The server's own list for user 3 is read to check the post is gone there too.
        for (JsonElement m : server("msg/userList?user_id=3&page=0", key, null).getAsJsonArray("msgs")) {
            assertTrue(!"出售二手轮胎".equals(m.getAsJsonObject().get("content").getAsString()));
        }
    }

    @Test
    public void publishATakenPhotoWithText() throws Exception {
        PublishMessageActivity_ signedOut = Robolectric.buildActivity(PublishMessageActivity_.class).setup().get();
        signedOut.contentEditText.setText("到货");
        signedOut.submitButton.performClick();
        // Signed out, submitting only waits for the progress dialog to close; nothing is checked
        // about the post.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        String key = logIn(3, "13800000003", 0);
        PublishMessageActivity_ publish = Robolectric.buildActivity(PublishMessageActivity_.class).setup().get();
        publish.submitButton.performClick();
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());

        // The first grid cell opens a popup whose button starts the camera for a result, with an
        // output Uri in its extras.
        publish.photoGridView.performItemClick(null, 0, 0);
        publish.popupWindow.getContentView().findViewById(R.id.bt_id_popup_submit).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(publish).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera result is simulated: the folder is created and a blue JPEG written to the
        // requested path before the OK result arrives.
        new File(output.getPath()).getParentFile().mkdirs();
        jpeg(new FileOutputStream(output.getPath()), Color.BLUE);
        shadowOf(publish).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // selectedPhotos is a static list shared by the publish and picker screens, so it now
        // holds the one taken photo.
        assertEquals(1, PickPhotoAdapter.selectedPhotos.size());

        publish.contentEditText.setText("到货\n刹车片");
        publish.submitButton.performClick();
        waitFor(publish::isFinishing);
        JsonObject mine = server("msg/userList?user_id=3&page=0", key, null).getAsJsonArray("msgs").get(0).getAsJsonObject();
        // The line break in the text reaches the server as a space, so "到货\n刹车片" is stored as "到货
        // 刹车片". The test takes the first entry of the user's list as the new post.
        assertEquals("到货 刹车片", mine.get("content").getAsString());
        assertEquals(1, mine.getAsJsonArray("pics").size());

        // The post's picture opens the viewer; saving before the picture has come claims no save
        ImageLoaderFactory.getLoader(context).pauseTasks();
        final FriendCircleActivity_ feed = Robolectric.buildActivity(FriendCircleActivity_.class).setup().get();
        waitFor(() -> position(feed, "到货 刹车片") >= 0);
        ((AdapterView<?>) row(feed, "到货 刹车片").findViewById(R.id.gridShowImg)).performItemClick(null, 0, 0);
        Intent shown = intent(PicShowActivity_.class, shadowOf(feed).getNextStartedActivity());
        PicShowActivity_ show = Robolectric.buildActivity(PicShowActivity_.class, shown).setup().get();
        show.rightButton.performClick();
        ImageLoaderFactory.getLoader(context).resumeTasks();
        // The save must not report success, so the latest toast may not begin with the "image
        // saved" hint.
        assertTrue(!ShadowToast.getTextOfLatestToast().startsWith(context.getString(R.string.hint_image_saved)));
    }

    @Test
    public void pickPhotosByAlbumPreviewAndRemove() throws Exception {
        picture("a.jpg", "Camera", Color.RED);
        picture("b.jpg", "Camera", Color.GREEN);
        picture("c.jpg", "WeiXin", Color.BLUE);
        // albums is static, so it is cleared first; the next screen setup then reads the three new
        // rows afresh.
        MsgPickPhotoActivity.albums = null;
        Robolectric.buildActivity(PublishMessageActivity_.class).setup();

        // With "max" 2, a third check is refused with the "limit reached" toast. The count stays 2
        // and the button reads "完成(2/2)".
        Intent pickTwo = new Intent(context, MsgPickPhotoActivity_.class).putExtra("max", 2);
        MsgPickPhotoActivity_ pick = Robolectric.buildActivity(MsgPickPhotoActivity_.class, pickTwo).setup().get();
        assertEquals(3, pick.photoGrid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            pick.photoAdapter.getView(i, null, pick.photoGrid).findViewById(R.id.photo_grid_check).performClick();
        }
        assertEquals("已达到最多可选张数", ShadowToast.getTextOfLatestToast());
        assertEquals(2, PickPhotoAdapter.selectedPhotos.size());
        assertEquals("完成(2/2)", pick.confirmButton.getText().toString());

        pick.findViewById(R.id.pick_photo_album).performClick();
        Intent albumsIntent = intent(MsgAlbumActivity_.class, shadowOf(pick).getNextStartedActivityForResult().intent);
        MsgAlbumActivity_ albums = Robolectric.buildActivity(MsgAlbumActivity_.class, albumsIntent).setup().get();
        assertEquals(2, albums.photoGrid.getAdapter().getCount());
        // The album order is not fixed, so the WeiXin album is found as the one holding a single
        // picture.
        int weiXin = MsgPickPhotoActivity.albums.get(0).count == 1 ? 0 : 1;
        albums.photoGrid.performItemClick(null, weiXin, weiXin);
        // Passing the album screen's result back switches the grid to that album's one picture.
        // The two photos chosen earlier stay selected.
        shadowOf(pick).receiveResult(albumsIntent, shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
        assertEquals(1, pick.photoGrid.getAdapter().getCount());

        pick.previewButton.performClick();
        Intent previewIntent = intent(MsgPhotoPreviewActivity_.class, shadowOf(pick).getNextStartedActivity());
        MsgPhotoPreviewActivity_ preview = Robolectric.buildActivity(MsgPhotoPreviewActivity_.class, previewIntent).setup().get();
        // Preview pages through the selection, not the album shown, so both photos appear.
        assertEquals(2, preview.pager.getAdapter().getCount());
        // Deleting the current page removes it from the shared static selection as well, so both
        // counts drop to 1.
        preview.deleteButton.performClick();
        assertEquals(1, preview.pager.getAdapter().getCount());
        assertEquals(1, PickPhotoAdapter.selectedPhotos.size());
        preview.confirmButton.performClick();
        assertTrue(preview.isFinishing());

        pick.confirmButton.performClick();
        assertTrue(pick.isFinishing());
        assertEquals(1, PickPhotoAdapter.selectedPhotos.size());
    }

    @Test
    public void discoverRefusesDealersAndOpensTheScratchCard() throws Exception {
        // Type 1 is refused the scratch card with a toast, and nothing is started.
        logIn(1, "13800000001", 1);
        DiscoverActivity_ dealer = Robolectric.buildActivity(DiscoverActivity_.class).setup().get();
        dealer.findViewById(R.id.discover_gua_gua_le).performClick();
        assertEquals("经销商暂时不参与刮刮乐活动！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dealer).getNextStartedActivity());

        logIn(3, "13800000003", 0);
        DiscoverActivity_ discover = Robolectric.buildActivity(DiscoverActivity_.class).setup().get();
        discover.findViewById(R.id.discover_gua_gua_le).performClick();
        intent(GuaGuaLeActivity_.class, shadowOf(discover).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scratchingRevealsTheEnvelopeAndOpeningItPaysOnTheServer() throws Exception {
        String key = logIn(3, "13800000003", 0);
        // The balance is read before scratching so the payout can be checked as a difference.
        float balance = server("user/info?user_name=13800000003", key, null).getAsJsonObject("user").get("balance").getAsFloat();
        final GuaGuaLeActivity_ card = Robolectric.buildActivity(GuaGuaLeActivity_.class).setup().get();
        waitFor(() -> card.resultText.getText().toString().equals("剩余3次机会"));
        String prize = card.scratchView.getText().toString();
        assertTrue(prize.matches("[0-9]+元"));
        // The prize text is a number followed by "元". For example "5元" gives 5, which the balance
        // must rise by.
        int count = Integer.parseInt(prize.replace("元", ""));

        long t = SystemClock.uptimeMillis();
        // Scratching begins with a touch down at the origin, then the moves sweep in a zigzag. The
        // rows are y = 0, 30, 60 and 90; even rows go x = 0→300 and odd rows go 300→0, in steps of
        // 20, giving 64 moves.
        card.scratchView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= 100; y += 30) {
            for (int x = 0; x <= 300; x += 20) {
                card.scratchView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (y / 30 % 2 == 0) ? x : 300 - x, y, 0));
            }
        }
        // Once enough is scratched a dialog offers to open the envelope. Its positive button sends
        // the claim to the server.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful claim lowers the remaining chances from 3 to 2, and the server's balance
        // rises by the prize, within 0.01 for float rounding.
        waitFor(() -> card.resultText.getText().toString().equals("剩余2次机会"));
        assertEquals(balance + count,
                server("user/info?user_name=13800000003", key, null).getAsJsonObject("user").get("balance").getAsFloat(), 0.01);
    }
}
