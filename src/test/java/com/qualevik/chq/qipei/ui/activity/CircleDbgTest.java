package com.qualevik.chq.qipei.ui.activity;

import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.provider.MediaStore;
import com.qualevik.chq.qipei.util.pickphotoutil.AlbumManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CircleDbgTest {
    @Test
    public void dbg() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RoboCursor pictures = new RoboCursor();
        pictures.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        pictures.setResults(new Object[][]{{"/x/a.jpg", "1", "Camera"}});
        shadowOf(context.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures);
        System.out.println("DBG same resolver " + (context.getContentResolver() == context.getApplicationContext().getContentResolver()));
        System.out.println("DBG q " + context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null));
        AlbumManager m = AlbumManager.getInstance(); m.init(context);
        System.out.println("DBG albums " + m.loadAlbums(true).size());
        PublishMessageActivity_ p = Robolectric.buildActivity(PublishMessageActivity_.class).setup().get();
        System.out.println("DBG act resolver " + p.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null));
        FriendCircleActivity_ f = Robolectric.buildActivity(FriendCircleActivity_.class).setup().get();
        f.inputLayout.setVisibility(android.view.View.VISIBLE);
        System.out.println("DBG focus " + f.commentInput.requestFocus() + " " + f.getCurrentFocus() + " " + f.commentInput.isFocused());
    }
}
