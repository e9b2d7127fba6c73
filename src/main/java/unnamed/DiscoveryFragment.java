/*
 * Shows recommended books as a horizontal list of cards and reports which card the user settles on
 * and which one they tap. The presenter loads books and calls showFindBooks, which rebuilds the
 * shared items list into typed cards: plain book cards, a one-time inserted card, video cards and
 * a trailing card. It then hands the list to DiscoveryAdapter. Scroll callbacks set up in
 * onPreLoad find the single fully visible card, update the page title and description, report an
 * exposure through the CardReporter and move video playback to that card. Visibility and pause
 * callbacks stop or toggle the visible video and store its position in ReaderSettings2 so it can
 * be restarted later. Views are found through getViewById, which caches them until onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.app.widget.banner.BannerSnapHelper;
import com.dorvavik.reader.base.widget.DataExceptionFrameLayout;
import com.dorvavik.reader.provider.data.model.DiscoveryBookBeanWrapper;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.zhufeng.reader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DiscoveryFragment extends BaseLazyPresenterFragment implements FindBookContract.FindBookView {

    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion();

    /**
     * Receives every exposure and click report from this fragment; the default ReportListener
     * forwards them to AnalyticsLogger.
     */
    private CardReporter reporter = new ReportListener();
    private LinearLayoutManager layoutManager;
    private DiscoveryAdapter adapter;
    /**
     * Adapter position of the card last reported and given playback by the scroll callbacks; it
     * starts at -1, so the first settled card is never taken for a repeat.
     */
    private int lastReportedPosition = -1;
    /**
     * Card list shared with the adapter: onRestoreArgs seeds it with one type-3 card, and
     * showFindBooks and resetState clear and refill it in place, then call setItems again.
     */
    private ArrayList<DiscoveryBookBeanWrapper> items = new ArrayList<>();
    /**
     * Set when showFindBooks inserts the type-2 card; nothing here resets it, and
     * reportVisiblePosition uses it to shift positions at or after index 3 down by one.
     */
    private boolean hasLoadMoreCard;
    /**
     * Lazily created lookup cache keyed by view id; emptied by clearViewCache.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    public FloatingView.Presenter createPresenter() {
        // Returns the DiscoveryPresenter from createFindBookPresenter, cast to the presenter type
        // the parent class expects.
        return (FloatingView.Presenter) createFindBookPresenter();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + isVisibleToUser);
        }
        // When hidden, the fully visible position is stored and its video toggled. When shown
        // again, playback restarts at the value reportVisiblePosition last stored through
        // setFontSize.
        if (!isVisibleToUser) {
            int position = reportVisiblePosition();
            if (position != -1) {
                adapter.toggleVideo(position);
            }
        } else {
            adapter.startVideo(ReaderSettings2.INSTANCE.getFontSize());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // Stops the video of the first fully visible card; -1 means no card is fully visible, so
        // nothing is stopped.
        int position = reportVisiblePosition();
        if (position != -1) {
            adapter.stopVideo(position);
        }
    }

    /**
     * Saves the first fully visible card, not counting the inserted card, and returns its adapter position.
     */
    private int reportVisiblePosition() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // A null layout manager (before onPreLoad) and a list with no fully visible card both give
        // -1, which returns at once and leaves the stored value untouched.
        int first = layoutManager != null ? layoutManager.findFirstCompletelyVisibleItemPosition() : -1;
        if (first == -1) {
            return -1;
        }
        int position = first;
        // Example: with the inserted card present, first = 5 stores 4 and first = 2 stores 2,
        // while the method still returns 5 or 2 for callers that address the adapter.
        if (hasLoadMoreCard) {
            if (first >= 3) {
                position = first - 1;
            }
        }

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + first);
        }
        ReaderSettings2.INSTANCE.setFontSize(position);
        return first;
    }

    /**
     * Overriding this changes the presenter used by createPresenter; the result must also
     * implement FloatingView.Presenter for that cast to succeed.
     */
    protected FindBookContract.FindBookPresenter createFindBookPresenter() {
        return new DiscoveryPresenter();
    }

    @Override
    protected void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        // Horizontal, non-reversed layout; every visible-position lookup in this class goes
        // through this manager, and each lookup checks it for null.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent)).setLayoutManager(layoutManager);
        adapter = new DiscoveryAdapter(AppContextHolder.getContext());
        ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent)).setAdapter(adapter);
        // The snap helper is attached to the same list, with its reverse flag false to match the
        // layout manager's direction.
        BannerSnapHelper snapHelper = new BannerSnapHelper();
        snapHelper.setReverseLayout(false);
        snapHelper.attachToRecyclerView((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent));
        // Hands over the fragment's own list, so later in-place edits to items go with another
        // setItems call; change animations are then turned off so notified changes rebind without
        // the cross-fade.
        adapter.setItems(items);
        ((SimpleItemAnimator) ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent)).getItemAnimator())
                .setSupportsChangeAnimations(false);
        ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The reporting logic runs only on zero-delta calls, which RecyclerView makes when the
            // visible range changes after a layout pass, such as after setItems or
            // scrollToPositionWithOffset. Actual scrolling is handled by onScrollStateChanged.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 || dy != 0) {
                    return;
                }
                // A single item can only be the type-3 placeholder from onRestoreArgs or
                // resetState, so nothing is reported before books arrive.
                if (items.size() <= 1) {
                    return;
                }
                int position = layoutManager != null ? layoutManager.findFirstCompletelyVisibleItemPosition() : -1;
                if (position == -1) {
                    return;
                }
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position +
                            StringDecoder.decode("") + items.get(0).getCardType() +
                            StringDecoder.decode("") + (items.get(0).getFindBookBean() != null
                            ? items.get(0).getFindBookBean().getBookTitle() : null));
                }
                // The source label is one of three decoded strings, chosen by card type 1, type 2
                // or any other type.
                DiscoveryBookBeanWrapper wrapper = items.get(position);
                final int type = wrapper.getCardType();
                String cardSource;
                switch (type) {
                    case 1:
                        cardSource = StringDecoder.decode("");
                        break;
                    case 2:
                        cardSource = StringDecoder.decode("");
                        break;
                    default:
                        cardSource = StringDecoder.decode("");
                        break;
                }
                // The exposure carries this card's book id together with the recommend index of
                // the first item; a card without a bean reports null for the field it would
                // supply.
                reporter.reportExposure(wrapper.getFindBookBean() != null ? wrapper.getFindBookBean().getBookId() : null,
                        position,
                        items.get(0).getFindBookBean() != null ? items.get(0).getFindBookBean().getRecommendIndex() : null,
                        cardSource);
                // Only view types 4 and 5 start playback here. The position is still recorded, so
                // a later idle settle on the same card does nothing.
                if (adapter.getItemViewType(position) == 4 ||
                        adapter.getItemViewType(position) == 5) {
                    if (BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position);
                    }
                    adapter.startVideo(position);
                }
                lastReportedPosition = position;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Acts only when exactly one card is fully visible, the list is idle and that card
                // differs from lastReportedPosition. For example, mid-fling first and last differ
                // or are -1, and settling twice on card 2 reports it once.
                int firstVisiblePosition = layoutManager != null ? layoutManager.findFirstCompletelyVisibleItemPosition() : -1;
                int lastVisiblePosition = layoutManager != null ? layoutManager.findLastCompletelyVisibleItemPosition() : -1;
                if (firstVisiblePosition == lastVisiblePosition &&
                        firstVisiblePosition != -1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastReportedPosition == firstVisiblePosition) {
                            return;
                        }
                        DiscoveryBookBeanWrapper wrapper = items.get(firstVisiblePosition);
                        if (BuildConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("")
                                    + firstVisiblePosition + StringDecoder.decode("") + wrapper.getCardType()
                                    + StringDecoder.decode("") + (wrapper.getFindBookBean() != null ? wrapper.getFindBookBean().getBookTitle() : null)
                                    + StringDecoder.decode("") + lastReportedPosition
                                    + StringDecoder.decode("") + firstVisiblePosition
                                    + StringDecoder.decode("") + lastVisiblePosition);
                        }
                        // Although written first, default handles every type except 2 and 3. Book
                        // and video cards therefore restore the R.string.c5 and c4 texts that
                        // showFindBooks sets, and they report with a label chosen by whether the
                        // type is 1.
                        switch (wrapper.getCardType()) {
                            default:
                                ((TextView) getViewById(com.dorvavik.reader.app.R.id.mTvPageTitle)).setText(R.string.c5);
                                ((TextView) getViewById(com.dorvavik.reader.app.R.id.mTvPageDesc)).setText(R.string.c4);
                                reporter.reportExposure(wrapper.getFindBookBean() != null ? wrapper.getFindBookBean().getBookId() : null,
                                        firstVisiblePosition,
                                        wrapper.getFindBookBean() != null ? wrapper.getFindBookBean().getRecommendIndex() : null,
                                        (wrapper.getCardType() == 1) ?
                                                StringDecoder.decode("") : StringDecoder.decode(""));
                                break;
                            // The inserted card sets its own title and description, then reports a
                            // fixed decoded book id with a null index.
                            case 2:
                                ((TextView) getViewById(com.dorvavik.reader.app.R.id.mTvPageTitle)).setText(R.string.c9);
                                ((TextView) getViewById(com.dorvavik.reader.app.R.id.mTvPageDesc)).setText(R.string.c8);
                                reporter.reportExposure(StringDecoder.decode(""),
                                        firstVisiblePosition, null,
                                        StringDecoder.decode(""));
                                break;
                            // Settling on the trailing card asks the presenter to refresh; it
                            // changes no text and reports no exposure.
                            case 3:
                                ((FindBookContract.FindBookPresenter) presenter).refresh();
                                break;
                        }
                        if (BuildConfig.DEBUG) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + lastReportedPosition);
                        }
                        // Playback moves from the previously reported card to this one for every
                        // settled type, including 3. Because lastReportedPosition starts at -1,
                        // the first settle passes -1 to stopVideo.
                        adapter.stopVideo(lastReportedPosition);
                        adapter.startVideo(firstVisiblePosition);
                        lastReportedPosition = firstVisiblePosition;
                    }
                }
            }
        });
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        // The listener is set directly on the adapter created in onPreLoad, so the adapter must
        // already exist here.
        adapter.setListener(new DiscoveryAdapter.OnDiscoveryClickListener() {
            @Override
            public void onItemClick(int index) {
                // An item tap reports click type 2 with a fixed decoded book id and a null index,
                // then posts a RefreshEvent on RxBus.
                reporter.reportClickWithCode(StringDecoder.decode(""),
                        index,
                        null,
                        2,
                        StringDecoder.decode(""));
                RxBus.getInstance().post(new RefreshEvent());
            }

            @Override
            public void onBookAction(DiscoveryBookBeanWrapper wrapper, boolean isImage, int position) {
                FindBookBean bean = wrapper.getFindBookBean();
                String cardSource;
                switch (wrapper.getCardType()) {
                    case 1:
                        cardSource = StringDecoder.decode("");
                        break;
                    default:
                        cardSource = StringDecoder.decode("");
                        break;
                }
                // An image tap reports click type 0 and opens the book through startTwoExtras. Any
                // other tap reports type 1 and opens it through startWithPair. Both pass the
                // bean's book id, or null when the bean is null.
                if (isImage) {
                    reporter.reportClickWithCode(bean != null ? bean.getBookId() : null,
                            position, bean != null ? bean.getRecommendIndex() : null,
                            0,
                            cardSource);
                    Navigator.instance.startTwoExtras(bean != null ? bean.getBookId() : null,
                            StringDecoder.decode(""));
                } else {
                    reporter.reportClickWithCode(bean != null ? bean.getBookId() : null,
                            position, bean != null ? bean.getRecommendIndex() : null,
                            1,
                            cardSource);
                    Navigator.instance.startWithPair(bean != null ? bean.getBookId() : null,
                            StringDecoder.decode(""));
                }
            }
        });
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.mDataExceptionView)).setRetryOnClickListener(v -> {
            ((FindBookContract.FindBookPresenter) presenter).loadFindBooks();
        });
    }

    @Override
    protected void onRestoreArgs(Bundle savedInstanceState) {
        super.onRestoreArgs(savedInstanceState);
        // Seeds the list with one trailing type-3 card so the adapter has content before books
        // load; the list is added to here, not cleared.
        items.add(new DiscoveryBookBeanWrapper(3, null));
    }

    @Override
    protected void initPresenter() {
        // Starts the book load as soon as the presenter exists; results arrive through
        // showFindBooks.
        super.initPresenter();
        ((FindBookContract.FindBookPresenter) presenter).loadFindBooks();
    }

    @Override
    public void showFindBooks(List<FindBookBean> list, int position) {
        // Rebuilds the list from scratch. Example: five books, none with a video type, and
        // isAutoBuy false. The list becomes types 1,1,1,2,1 plus a trailing 3, the fourth book is
        // dropped, and markAutoBuy is recorded in ReaderSettings2.
        items.clear();
        int index = 0;
        for (FindBookBean findBookBean : list) {
            if (index == 3 && !ReaderSettings2.INSTANCE.isAutoBuy()) {
                // the fourth book is replaced by a one-time card
                hasLoadMoreCard = true;
                ReaderSettings2.INSTANCE.markAutoBuy();
                items.add(new DiscoveryBookBeanWrapper(2, null));
            } else if (findBookBean.getVideoType() == null) {
                items.add(new DiscoveryBookBeanWrapper(1, findBookBean));
            } else {
                String videoType = findBookBean.getVideoType();
                // A book whose video type matches neither decoded value adds no card. Its index
                // still advances, so the inserted card stays tied to the fourth book of the input.
                if (videoType.equals(StringDecoder.decode(""))) {
                    items.add(new DiscoveryBookBeanWrapper(4, findBookBean));
                } else if (videoType.equals(StringDecoder.decode(""))) {
                    items.add(new DiscoveryBookBeanWrapper(5, findBookBean));
                }
            }
            index++;
        }
        // The trailing type-3 card is always appended, so an empty result leaves only that card
        // and onScrolled stays idle.
        items.add(new DiscoveryBookBeanWrapper(3, null));
        adapter.setItems(items);
        ((TextView) getViewById(com.dorvavik.reader.app.R.id.mTvPageTitle)).setText(R.string.c5);
        ((TextView) getViewById(com.dorvavik.reader.app.R.id.mTvPageDesc)).setText(R.string.c4);
        if (layoutManager != null) {
            // Offsets the target card by three quarters of the adapter's card margin with integer
            // division. For example, a margin of 40 px gives 30 px, and a margin of 10 gives 7.
            layoutManager.scrollToPositionWithOffset(position, 3 * adapter.getCardMargin() / 4);
        }
    }

    @Override
    public void resetState() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent)).setVisibility(View.VISIBLE);
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.mDataExceptionView)).hideException();
        // Returns the list to the single type-3 card, the same starting state that onRestoreArgs
        // builds.
        items.clear();
        items.add(new DiscoveryBookBeanWrapper(3, null));
        adapter.setItems(items);
    }

    @Override
    public void showMessage(String msg) {
        LogUtils.log(msg);
    }

    /**
     * Hides the list and lets DataExceptionFrameLayout display the given state; hideState and
     * resetState make the list visible again.
     */
    @Override
    public void showState(int state) {
        ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent)).setVisibility(View.GONE);
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.mDataExceptionView)).showException(state);
    }

    @Override
    public void hideState() {
        ((RecyclerView) getViewById(com.dorvavik.reader.app.R.id.mRvContent)).setVisibility(View.VISIBLE);
        ((DataExceptionFrameLayout) getViewById(com.dorvavik.reader.app.R.id.mDataExceptionView)).hideException();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b5;
    }

    @Override
    public View getViewById(int id) {
        // Each id is searched in getView() and the result is cached, even when it is null. A
        // cached null is searched again on the next call, because get returns null for it. Before
        // the view exists, the method returns null and caches nothing.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing after super.onDestroyView drops views from the destroyed hierarchy, so a
        // recreated view is searched afresh instead of reusing old references.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Reporting contract as used above: bookId and pos may be null, and loc is the adapter
     * position. clickType is 0 for an image tap, 1 for other book taps and 2 for the item tap.
     */
    public interface CardReporter {
        void reportClickWithCode(String bookId, int loc, Integer pos, int clickType, String cardSource);

        void reportExposure(String bookId, int loc, Integer pos, String cardSource);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
