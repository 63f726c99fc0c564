// Stand-in for imageselector's picker activity (com.yancy, not served by any registry): a grid of the pictures
// given in pathList and of the picture files in the config's folder under external storage. In
// single mode a tap answers that picture; in multi mode taps toggle pictures (up to the maximum) and
// the title bar's submit answers them. The answer is RESULT_OK with "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the ImageConfig that ImageSelector.open() leaves in the static config field, so open()
 * must run before this activity starts. Pre-picked paths lead the grid, followed by folder
 * pictures not already among them; the selection starts as those pre-picked paths, and answer()
 * returns it.
 */
public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static ImageConfig config;

    private final ArrayList<String> selected = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageConfig c = config;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(c.steepToolBarColor);
        }
        selected.addAll(c.pathList);
        paths.addAll(c.pathList);
        File[] files = new File(Environment.getExternalStorageDirectory(), c.filePath).listFiles();
        if (files != null) {
            // Files are shown sorted by path, whereas the library's picker reads the device's
            // media store, newest first.
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
                        && !paths.contains(file.getPath())) {
                    paths.add(file.getPath());
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(c.titleBgColor);
        bar.setPadding(30, 30, 30, 30);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(c.titleTextColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit = new TextView(this);
        submit.setTextColor(c.titleSubmitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        bar.addView(submit);
        root.addView(bar);

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(ImageSelectorActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setAlpha(selected.contains(paths.get(position)) ? 0.5f : 1f);
                c.loader.displayImage(ImageSelectorActivity.this, paths.get(position), image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (!c.multiSelect) {
                    selected.clear();
                    selected.add(path);
                    answer();
                    return;
                }
                if (!selected.remove(path) && selected.size() < c.maxSize) {
                    selected.add(path);
                }
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
                showCount();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        submit.setText(config.multiSelect ? "完成(" + selected.size() + "/" + config.maxSize + ")" : "完成");
    }

    private void answer() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        finish();
    }
}
