// Stand-in for ImagePreview's preview activity (cc.shinichi.library, not served by any registry): shows the
// pictures one per page with Glide, starting at the given index, with "n/total" on top; a tap closes
// it, and the download button saves the current picture under the given folder.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_FOLDER_NAME = "folderName";

    private ArrayList<String> urls;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, unlike the library's preview, which shows
                // each picture in a zoomable view honouring setScaleLevel; here a tap on the
                // picture only closes the screen.
                ImageView image = new ImageView(ImagePreviewActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ImagePreviewActivity.this).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);
        final TextView count = new TextView(this);
        count.setTextColor(Color.WHITE);
        root.addView(count, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        pager.setCurrentItem(index);
        count.setText((index + 1) + "/" + urls.size());
        TextView down = new TextView(this);
        down.setText("下载");
        down.setTextColor(Color.WHITE);
        down.setPadding(40, 40, 40, 40);
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(urls.get(pager.getCurrentItem()));
            }
        });
        root.addView(down, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private void download(final String url) {
        final File dir = new File(Environment.getExternalStorageDirectory(),
                getIntent().getStringExtra(EXTRA_FOLDER_NAME));
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(url).submit().get();
                    dir.mkdirs();
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    message = "已保存到 " + file.getPath();
                } catch (Exception e) {
                    message = "保存失败";
                }
                final String text = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImagePreviewActivity.this, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
