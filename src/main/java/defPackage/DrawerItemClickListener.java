/*
 * Handles taps in the chapter drawer: it maps the tapped position through the chapter adapter,
 * closes the drawer at its start edge, and posts a DelayedPositionTask that jumps the page loader
 * 300 ms later. If the activity has no chapter adapter, the tap is ignored.
 */
package defPackage;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorvavik.reader.app.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.ReversibleListAdapter;

final  class   DrawerItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
            @Override
            public final void onItemClick(View view, int position) {
                ReversibleListAdapter chapteradapter = ReadActivity.getChapterAdapter(this.activity);
                if (chapteradapter != null) {
                     // The task receives the mapped index; the raw position is kept only as its
                     // third argument.
                     int index = chapteradapter.mapPosition(position);
                    DrawerLayout drawerlayout = (DrawerLayout)this.activity.getViewById(R.id.read_dl_slide);
                    if (drawerlayout != null) {
                        // 8388611 is Gravity.START
                        drawerlayout.closeDrawer(8388611);
                    }

                    // The jump is posted with a delay instead of being run at once, so it runs
                    // after the closeDrawer request.
                    ReadActivity.getUiHandler(this.activity).postDelayed((Runnable) (new  DelayedPositionTask(index, this, position)), 300L);
                }

            }

            DrawerItemClickListener(ReadActivity activity) {
                this.activity = activity;
            }

          final  ReadActivity activity;
        }
