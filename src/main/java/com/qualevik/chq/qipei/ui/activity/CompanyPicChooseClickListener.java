/*
 * Handles the two buttons of the photo-source dialog. Camera starts an image capture that writes
 * to temp.jpg in the picture directory; album opens a picker for any image type. Results come back
 * to the activity's onActivityResult with request code 100 or 110.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.StorageUtil;

import java.io.File;

class CompanyPicChooseClickListener
  implements View.OnClickListener
{
  final CompanyPicActivity activity;

  CompanyPicChooseClickListener(CompanyPicActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.pic_choose_camera:
      {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is plain concatenation, so getPicDir must return a path ending in a separator.
        Uri uri = Uri.fromFile(new File(StorageUtil.getPicDir(this.activity.context) + "temp.jpg"));
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        this.activity.startActivityForResult(captureIntent, 100);
        // The dialog is dismissed only after the capture activity has been started.
        this.activity.dialog.dismiss();
        break;
      }
    case R.id.pic_choose_album:
      {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
        pickIntent.setType("image/*");
        this.activity.startActivityForResult(pickIntent, 110);
        this.activity.dialog.dismiss();
        break;
      }
    // Clicks from any other view id do nothing, and the dialog stays open.
    default:
      break;
    }
  }
}
