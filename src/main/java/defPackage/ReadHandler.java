/*
 * Handler bound to ReadActivity that reacts to two message codes taken from it: the update-page
 * code scrolls the chapter list through the chapter adapter, and the reload code calls reload on
 * the page loader. Any other code is ignored, and both actions are skipped when there is no page
 * loader.
 */
package defPackage;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.R;
import com.dorvavik.reader.app.StringDecoder;

import unnamed.ReversibleListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class   ReadHandler extends Handler {
            @Override
            public void handleMessage( Message msg) {
                Intrinsics.checkParameterIsNotNull(msg, StringDecoder.decode(""));
                super.handleMessage(msg);
                ReversibleListAdapter chapterAdapter;
                // The codes come from static getters, not constants, so if/else is used, because a
                // Java switch case needs a constant.
                if (msg.what == ReadActivity.getMsgUpdatePage()) {
                    PageLoader pageloader = ReadActivity.getPageLoader(this.activity);
                    if (pageloader != null) {
                        chapterAdapter = ReadActivity.getChapterAdapter(this.activity);
                        if (chapterAdapter != null) {
                            RecyclerView readIvCategory = (RecyclerView)this.activity.getViewById(R.id.read_iv_category);
                            Intrinsics.checkExpressionValueIsNotNull(readIvCategory, StringDecoder.decode(""));
                            // The adapter picks the position; the handler only supplies the
                            // RecyclerView.
                            chapterAdapter.scrollToPosition(readIvCategory);
                        }
                    }
                } else if (msg.what == ReadActivity.getMsgReload()) {
                    PageLoader pageLoader = ReadActivity.getPageLoader(this.activity);
                    if (pageLoader != null) {
                        pageLoader.reload();
                    }
                }

            }

            /**
             * The no-argument Handler constructor binds to the Looper of the creating thread, so
             * this must be built on a thread that has one.
             */
            ReadHandler(ReadActivity activity) {
                super();
                this.activity = activity;
            }

            final  ReadActivity activity;
        }
