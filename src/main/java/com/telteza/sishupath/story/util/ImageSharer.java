/*
 * Sends several image files in one multiple-item share intent through the system chooser. The
 * constructor stores the context and file list in static fields and shares at once; shareImages
 * reads those fields, so calling it directly needs them set first.
 */
package com.telteza.sishupath.story.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public class ImageSharer {
    public static Context context;
    public static ArrayList<File> files;
    public ImageSharer(Context callingContext, ArrayList<File> files, int requestCode) {
        ImageSharer.context = callingContext;
        ImageSharer.files = files;
        shareImages(requestCode);
    }

    public static void shareImages(int requestCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            // These grants let the receiving app open the FileProvider content URIs built below.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                intent.putExtra(Intent.EXTRA_TEXT, " ");
            } catch (Exception e) {e.printStackTrace();}
            ArrayList<Uri> fileUris = new ArrayList<>();
            for (int i =0;i < files.size(); i++){
                try {
                    // A file outside the provider's configured paths throws here; it is logged and
                    // skipped, so the share still goes ahead with the remaining files, even if
                    // none are left.
                    Uri uri = FileProvider.getUriForFile(context, "com.telteza.sishupath.story", files.get(i));
                    fileUris.add(uri);
                } catch (Exception e) {
                    Logger.logText("I am SharePix Exception 1 " +e);
                    e.printStackTrace();
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
            context.startActivity(Intent.createChooser(intent, "Share image using"));
        } catch (Exception e){
            Logger.logText("I am SharePix Exception "+e);
            e.printStackTrace();
        }
    }
}
