/*
 * Downloads one URL to a fixed file path on a background thread and reports the outcome to a
 * Handler and a toast. The constructor makes the parent directory, and doInBackground streams the
 * bytes and returns one of three result strings. onPostExecute turns that string into message 1
 * for success or 0 otherwise.
 */
package com.zalroro.beauty.apps.women;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, String, String> {
    Context context;
    Handler handler;
    String filePath;

    public DownloadTask(Context context, Handler handler, String filePath, int position) {
        this.context = context;
        this.handler = handler;
        this.filePath = filePath;
       // Creating missing parent directories here means the FileOutputStream later only has to
       // create the file itself.
       if (!new File(filePath).getParentFile().exists()) {
            new File(filePath).getParentFile().mkdirs();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        int count;
        boolean created = false;
        try {
            // Only the first argument passed to execute is used as the source address.
            URL url = new URL(urls[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(true);
            connection.connect();
            // The length comes from this connection, while the bytes below are read through
            // url.openStream().
            int lengthOfFile = connection.getContentLength();
            InputStream input = new BufferedInputStream(url.openStream());
            File file = new File(filePath);
            System.out.println("file==========>>>>>>>>>>>" + file);
            // An existing file goes straight to "error", which onPostExecute reports as Already
            // saved without touching the file.
            if (!file.exists()) {
                file.delete();
                OutputStream output = new FileOutputStream(file);
                created = true;
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percentage of the reported length, e.g. 512 of 2048 bytes gives 51200 / 2048
                    // = 25; total is a long, so the multiply by 100 is done in long arithmetic.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } else {
                return "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A download cut off midway leaves no partial file that would pass for a saved one.
            if (created) {
                new File(filePath).delete();
            }
            return "failed";
        }
        return "done";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String result) {
        Message msg = new Message();
        if (result.equalsIgnoreCase("done")) {
            msg.what = 1;
            handler.sendMessage(msg);
            Toast.makeText(context, "Download Succesfully", Toast.LENGTH_SHORT).show();
        } else {
            msg.what = 0;
            handler.sendMessage(msg);
            Toast.makeText(context, result.equalsIgnoreCase("failed") ? "Download failed" : "Already saved", Toast.LENGTH_SHORT).show();
        }
    }
}
