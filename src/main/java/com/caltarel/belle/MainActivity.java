/*
 * At launch it fetches the series list on a worker thread and takes the first series. It then asks
 * for up to PAGE_COUNT belles of that series and, back on the UI thread, sets the series title and
 * a pager adapter. Each pager page is an ImageView that downloads and decodes its picture on its
 * own thread. Any IOException along the way is shown as a long toast through showError.
 */
package com.caltarel.belle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.caltarel.android.internet.core.BeanRequestInterface;
import com.caltarel.android.internet.core.impl.BeanRequestFactory;
import com.caltarel.android.widget.HackyViewPager;
import com.caltarel.belle.api.belle.Belle;
import com.caltarel.belle.api.belle.GetBelleListRequest;
import com.caltarel.belle.api.series.GetSeriesListRequest;
import com.caltarel.belle.api.series.Series;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * The launcher: shows the first series' belles, a page each, in a HackyViewPager.
 */
public class MainActivity extends Activity {
    // 每页请求的数量
    private static final int PAGE_COUNT = 20;

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new HackyViewPager(this);
        viewPager.setId(R.id.view_pager);
        setContentView(viewPager);
        // The requests block while they wait for the network, and Android refuses network access
        // on the main thread, so loading runs on a plain worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadBelles();
            }
        }).start();
    }

    private void loadBelles() {
        try {
            BeanRequestInterface requestInterface = BeanRequestFactory.createBeanRequestInterface(this);
            // Takes the first series, so the reply has to list at least one.
            final Series series = requestInterface.request(new GetSeriesListRequest()).seriesList.get(0);
            GetBelleListRequest request = new GetBelleListRequest();
            request.id = 0;
            request.count = PAGE_COUNT;
            // The series id is the type the belle request takes, matching Belle.type.
            request.type = series.id;
            final List<Belle> belles = requestInterface.request(request).belles;
            // Views may only be touched on the UI thread, so the title and adapter are set there
            // after both requests succeed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTitle(series.title);
                    viewPager.setAdapter(new BelleAdapter(belles));
                }
            });
        } catch (IOException e) {
            showError(e);
        }
    }

    /**
     * Called from worker threads, so the toast is posted to the UI thread; the message is the
     * exception's own text.
     */
    private void showError(final IOException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private class BelleAdapter extends PagerAdapter {
        private final List<Belle> belles;

        BelleAdapter(List<Belle> belles) {
            this.belles = belles;
        }

        @Override
        public int getCount() {
            return belles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView imageView = new ImageView(MainActivity.this);
            // The view is added at once and filled in later when its download finishes.
            container.addView(imageView);
            final String url = belles.get(position).url;
            // A new download starts each time a page is created, so a page that was destroyed and
            // is shown again fetches its image again.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = new URL(url).openStream();
                        try {
                            // decodeStream returns null for data it cannot decode, and
                            // setImageBitmap then leaves the view empty.
                            final Bitmap bitmap = BitmapFactory.decodeStream(in);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        } finally {
                            // Closed in finally so the stream is released even if decoding throws.
                            in.close();
                        }
                    } catch (IOException e) {
                        showError(e);
                    }
                }
            }).start();
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
