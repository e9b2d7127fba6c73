/*
 * Bottom-anchored reader settings dialog that lets the user change screen brightness, the
 * auto-brightness flag, font size, page-turn type and page colour style. onCreate inflates the
 * layout, loads a snapshot of ReaderSettings3 into fields, pushes it into the views and the two
 * RecyclerView adapters, then attaches listeners, and show re-reads night mode and page style and
 * repaints on every showing. Each listener applies its change at once to the PageLoader or
 * BrightnessHelper and writes it back to ReaderSettings3, while applyStyle recolours the dialog's
 * own controls to match the chosen style. Views are looked up by id on every use rather than kept
 * in fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import defPackage.DragDirection;
import defPackage.PageLoader;
import defPackage.PageStyle;

import java.util.Arrays;
import kotlin.collections.ArraysKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReadSettingDialog extends Dialog {

    /**
     * Activity whose brightness BrightnessHelper adjusts from the seek bar and check box
     * listeners.
     */
    private final Activity activity;
    /**
     * Receives each reading change the dialog makes: text size in pixels, slide type, night mode
     * and page style. It is called without a null check, so it must be non-null.
     */
    private final PageLoader readerCallback;
    /**
     * Snapshot of ReaderSettings3 taken in loadSettings. brightness and brightnessAuto only set
     * the initial seek bar and check box state, while fontSize is also the running value the font
     * buttons step and write back.
     */
    private int brightness;
    private boolean brightnessAuto;
    private int fontSize;
    /**
     * Refreshed in show, and decides whether the dialog is painted with NIGHT or with readStyle.
     */
    private boolean nightMode;
    private DragDirection slideType;
    private PageStyle readStyle;
    /**
     * Fixed order of page-turn types: a position in the slide list is an index into this array, so
     * 0 is COVER, 1 SLIDE and 2 SCROLL, and reordering it changes what each item applies.
     */
    private final DragDirection[] slideTypes = new DragDirection[]{DragDirection.COVER, DragDirection.SLIDE, DragDirection.SCROLL};
    /**
     * Both adapters are created in bindSettingViews during onCreate and stay null until then,
     * which is why show and bindListeners check them.
     */
    private StyleAdapter styleAdapter;
    private SlideAdapter slideAdapter;

    /**
     * Lower bound for the font size in sp; the upper bound of 36 and the step of 2 are written
     * inline in the minus and plus listeners.
     */
    private static final int minFontSize = 16;
    private static String tag = StringDecoder.decode("");
    /**
     * Single instance of the nested Companion class, built through its marker-taking constructor.
     */
    public static final ReadSettingDialog.Companion companion = new ReadSettingDialog.Companion((DefaultConstructorMarker) null);

    static {
        tag = StringDecoder.decode("");
    }


    /**
     * The dialog is themed with the read_setting_dialog style; the activity and loader are kept
     * for the listeners, and no view work happens until onCreate.
     */
    public ReadSettingDialog(Activity activity, PageLoader listener) {


        super(activity, R.style.read_setting_dialog);

        this.activity = activity;
        this.readerCallback = listener;

    }

    /**
     * Returns null, not false, when the check box is not found among the dialog's views, so
     * callers must handle a third state besides checked and unchecked.
     */
    public final Boolean getBrightnessAutoChecked() {
        CheckBox checkBox = (CheckBox) this.findViewById(com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto);
        return checkBox !=null? checkBox.isChecked():null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before every step below, since each of them finds its views by id
        // in it.
        this.setContentView(R.layout.dialog_read_setting);
        setupWindow();
        loadSettings();
        // Adapters are created here, before bindListeners, because bindListeners only attaches
        // item click listeners to adapters that already exist; the seek bar progress and check
        // state set here also come before their listeners, so they do not fire them.
        bindSettingViews();
        bindListeners();
    }

    private void setupWindow() {
        Window window = this.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the full width and is as
        // tall as its content; gravity 80 is Gravity.BOTTOM, pinning it to the bottom edge.
        params.width = -1;
        params.height = -2;
        params.gravity = 80;
        window.setAttributes(params);
    }

    private void loadSettings() {
        ReaderSettings3 settings = ReaderSettings3.getInstance();

        // The auto-brightness flag is read through isShowCover here and written through
        // setShowCover by the check box listener, so both ends use that same setting.
        brightnessAuto = settings.isShowCover();
        brightness = settings.getBrightness();
        fontSize = settings.getFontSize();
        nightMode = settings.isNightMode();
        // The page-turn type comes from getTheme and is only used to pick the selected item in the
        // slide list.
        slideType = settings.getTheme();
        readStyle = settings.getPageStyle();


        // Night mode overrides the stored page style for the dialog's colours; the stored style
        // stays in readStyle for when night mode is off.
        if (nightMode) {
            applyStyle(PageStyle.NIGHT);
        } else {
            PageStyle mPageStyle = readStyle;
            applyStyle(mPageStyle);

        }


    }

    @Override
    public void show() {
        // super.show runs first because on the first showing it triggers onCreate, so the views
        // and adapters exist before they are repainted below.
        super.show();
        ReaderSettings3 settings = ReaderSettings3.getInstance();


        // Night mode and page style are read again on each showing so values stored since the last
        // showing are picked up; the other loaded fields are not refreshed here.
        nightMode = settings.isNightMode();
        ReaderSettings3 settings2 = ReaderSettings3.getInstance();


        readStyle = settings2.getPageStyle();
        if (nightMode) {
            applyStyle(PageStyle.NIGHT);
            if (this.styleAdapter != null) {
                StyleAdapter adapter = this.styleAdapter;
                // The adapter is given DARK, the style the grid lists, while the dialog itself is
                // painted with NIGHT; applyStyle treats both the same.
                adapter.setMode(PageStyle.DARK);
            }
        } else {
            PageStyle mPageStyle = readStyle;

            applyStyle(mPageStyle);
            if (styleAdapter != null) {
                StyleAdapter adapter = styleAdapter;
                PageStyle mPageStyle1 = readStyle;

                adapter.setMode(mPageStyle1);
            }
        }



        // Rebinding both lists lets their item views redraw with the mode just set.
        StyleAdapter sAdapter = styleAdapter;
        if(sAdapter!=null){
            sAdapter.notifyDataSetChanged();
        }
        SlideAdapter slideAdapter = this.slideAdapter;
        if(slideAdapter!=null){
            slideAdapter.notifyDataSetChanged();
        }


    }

    private void bindSettingViews() {
        // Initial control state is set here, before bindListeners, so these calls reach neither
        // the seek bar nor the check box listener.
        SeekBar sb1 = (SeekBar) findViewById(com.dorvavik.reader.app.R.id.read_setting_sb_brightness);
        sb1.setProgress(brightness);
        CheckBox cb = (CheckBox) findViewById(com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto);
        cb.setChecked(brightnessAuto);

        setupSlideList();
        setupStyleList();
    }

    private void setupStyleList() {
        PageStyle[] pageStyles = {PageStyle.GREEN, PageStyle.WHITE, PageStyle.YELLOW, PageStyle.DARK};
        this.styleAdapter = new StyleAdapter();
        RecyclerView rv2 = (RecyclerView) this.findViewById(com.dorvavik.reader.app.R.id.recycler_view_style);
        // Four columns, so the four styles fill a single row.
        rv2.setLayoutManager(new GridLayoutManager(rv2.getContext(), 4));
        rv2.setAdapter(this.styleAdapter);
        rv2.setHasFixedSize(true);
        StyleAdapter adapter = this.styleAdapter;
        if (adapter != null) {
            PageStyle[] items = pageStyles;
            // replaceItems receives a fixed-size list backed by a copy of the local array, in the
            // order GREEN, WHITE, YELLOW, DARK.
            adapter.replaceItems(Arrays.asList((PageStyle[]) Arrays.copyOf(items, items.length)));
        }

        // The selected item in the grid follows the dialog colours: DARK in night mode, otherwise
        // the stored page style.
        if (this.nightMode) {
            adapter = this.styleAdapter;
            if (adapter != null) {
                adapter.setMode(PageStyle.DARK);
            }
        } else {
            adapter = this.styleAdapter;
            if (adapter != null) {

                PageStyle mPageStyle = this.readStyle;

                adapter.setMode(mPageStyle);
            }
        }


    }

    private void setupSlideList() {
        this.slideAdapter = new SlideAdapter();
        RecyclerView rv = (RecyclerView) this.findViewById(com.dorvavik.reader.app.R.id.recycler_view_slide);
        // Orientation 0 is HORIZONTAL and false means not reversed, so the page-turn types run
        // left to right in slideTypes order.
        rv.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        rv = (RecyclerView) this.findViewById(com.dorvavik.reader.app.R.id.recycler_view_slide);
        rv.setAdapter(this.slideAdapter);
        SlideAdapter adapter = this.slideAdapter;
        if (adapter != null) {
            DragDirection[] items = this.slideTypes;
            adapter.replaceItems(Arrays.asList((DragDirection[]) Arrays.copyOf(items, items.length)));
        }

        // Position of the stored slide type in slideTypes, for example 2 for SCROLL; indexOf gives
        // -1 when the stored type is null or not one of the three, and that -1 is passed on
        // unchanged.
        int selectedIndex = ArraysKt.indexOf(this.slideTypes, this.slideType);
        adapter = this.slideAdapter;
        if (adapter != null) {
            adapter.setSelectedPosition(selectedIndex);
        }
    }

    /**
     * Attaches the handlers that apply and store each setting; it must run after bindSettingViews
     * so the adapters exist to take item click listeners.
     */
    private void bindListeners() {
        ((SeekBar) findViewById(com.dorvavik.reader.app.R.id.read_setting_sb_brightness)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read from the seek bar itself and fromUser is not checked, so
                // programmatic progress changes after binding are handled like drags.
                int i = seekBar.getProgress();
                CheckBox cb = (CheckBox) findViewById(com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto);
                // Moving the slider turns auto brightness off; setChecked(false) fires the check
                // box listener below, which applies the slider progress and stores the flag as
                // false before this method applies and stores the same value again.
                if (cb.isChecked()) {
                    cb = (CheckBox) findViewById(com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto);

                    cb.setChecked(false);
                }

                BrightnessHelper.setBrightness(activity, i);
                ReaderSettings3 settings = ReaderSettings3.getInstance();


                settings.setBrightness(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((CheckBox) findViewById(com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Switching auto on applies the value BrightnessHelper.getBrightness reports for
                // the activity; switching it off applies the slider's current progress, so manual
                // brightness resumes where the slider was left.
                if (isChecked) {
                    BrightnessHelper.setBrightness(activity, BrightnessHelper.getBrightness(activity));
                } else {
                    Activity activity = ReadSettingDialog.this.activity;
                    SeekBar sb = (SeekBar) findViewById(com.dorvavik.reader.app.R.id.read_setting_sb_brightness);
                    BrightnessHelper.setBrightness(activity, sb.getProgress());
                }

                // The flag is stored whichever way the box changed.
                ReaderSettings3.getInstance().setShowCover(isChecked);
            }
        });
        ((TextView) findViewById(com.dorvavik.reader.app.R.id.read_setting_tv_font_minus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The check runs before the step: from 18 a press gives 16 and stores it, and a
                // press at 16 or below only shows the toast and changes nothing.
                if (fontSize <= minFontSize) {
                    LogUtils.showToast(R.string.font_size_min_reached);
                } else {
                    fontSize -= 2;
                    PageLoader mPageLoader = readerCallback;

                    float f = (float) fontSize;
                    View v2 = v;

                    // The size is kept in sp but the loader takes pixels, so it goes through
                    // DensityUtils.spToPx with the tapped view's context, and the cast drops any
                    // fraction.
                    int textSizePx = (int) DensityUtils.spToPx(f, v2.getContext());
                    mPageLoader.setTextSize(textSizePx);
                    ReaderSettings3 settings = ReaderSettings3.getInstance();


                    // Only the sp value is stored, so the pixel size is worked out again from it
                    // on each change.
                    settings.setFontSize(fontSize);
                }
            }
        });
        ((TextView) findViewById(com.dorvavik.reader.app.R.id.read_setting_tv_font_plus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Mirror of the minus button with an upper bound of 36: a press at 34 gives 36,
                // and a press at 36 or above only shows the toast.
                if (fontSize >= 36) {
                    LogUtils.showToast(R.string.font_size_max_reached);
                } else {
                    fontSize += 2;
                    PageLoader mPageLoader = readerCallback;

                    float f = (float) fontSize;
                    View v2 = v;
                    int textSizePx = (int) DensityUtils.spToPx(f, v2.getContext());
                    mPageLoader.setTextSize(textSizePx);

                    ReaderSettings3 settings = ReaderSettings3.getInstance();


                    settings.setFontSize(fontSize);
                }
            }
        });
        SlideAdapter localSlideAdapter  = this.slideAdapter;
        // When the slide adapter does not exist, no listener is attached and slide taps apply
        // nothing.
        if (localSlideAdapter != null) {
            localSlideAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(View view, int position) {
                    // The position indexes slideTypes, the array the list was filled from; the
                    // choice goes to the loader only, and neither the slideType field nor
                    // ReaderSettings3 is updated here.
                    readerCallback.setSlideType(slideTypes[position]);
                }
            });
        }
        StyleAdapter sAdapter  = this.styleAdapter;
        if (sAdapter  != null) {
            sAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(View view, int position) {
                    StyleAdapter adapter = styleAdapter ;
                    // Clicking the already selected style does nothing
                    if (adapter == null || position != adapter.getMode()) {
                        // The style is found by using the clicked position as an index into
                        // PageStyle.values(), so the result depends on the enum's declaration
                        // order.
                        PageStyle[] styles =  PageStyle.values();
                        PageStyle newMode = styles[position];
                        // DARK is applied by turning on night mode in the loader rather than as a
                        // page style; every other style goes through setPageStyle.
                        if (newMode == PageStyle.DARK) {
                            readerCallback.setNightMode(true);
                        } else {

                            PageLoader mPageLoader = readerCallback;
                            mPageLoader.setPageStyle(newMode);
                        }

                        // The change is broadcast as a StyleChangedEvent on RxBus, then the dialog
                        // repaints and both lists rebind; readStyle and nightMode are left as they
                        // are until show reloads them.
                        RxBus bus = RxBus.getInstance();
                        bus.post(new StyleChangedEvent(newMode));
                        applyStyle(newMode);
                        if (styleAdapter  != null) {
                            styleAdapter .notifyDataSetChanged();
                        }

                        if (slideAdapter  != null) {
                            slideAdapter .notifyDataSetChanged();
                        }



                    }
                }
            });
        }
    }



    /**
     * Recolours the menu background, seek bar thumb and progress drawable, four section labels,
     * both font buttons and the auto-brightness check box from one resource set: suffix 0 for
     * GREEN, 1 for WHITE, 2 for YELLOW, night for DARK and NIGHT. Any other PageStyle leaves the
     * views unchanged. Each view is used without a null check, so the content view must already be
     * set.
     */
    private void applyStyle(PageStyle style) {
        int viewId;
        switch(style) {
            case YELLOW:
                viewId = com.dorvavik.reader.app.R.id.read_setting_ll_menu;
                LinearLayout layout2 = (LinearLayout)this.findViewById(viewId);
                layout2.setBackgroundResource(R.color.read_menu_bg_2);
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                SeekBar seekBar2 = (SeekBar)this.findViewById(viewId);
                // Thumb, then progress drawable: the old drawable's bounds are read before it is
                // replaced so they can be set on the new one.
                seekBar2.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_thumb_2));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar2 = (SeekBar)this.findViewById(viewId);
                Drawable drawable2 = seekBar2.getProgressDrawable();
                // The new progress drawable takes over the old one's bounds
                Rect bounds2 = drawable2.getBounds();
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar2 = (SeekBar)this.findViewById(viewId);
                seekBar2.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_progress_2));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar2 = (SeekBar)this.findViewById(viewId);
                drawable2 = seekBar2.getProgressDrawable();
                drawable2.setBounds(bounds2);
                viewId = com.dorvavik.reader.app.R.id.tv_read_bright;
                TextView text2 = (TextView)this.findViewById(viewId);
                text2.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_2));
                viewId = com.dorvavik.reader.app.R.id.tv_read_font;
                text2 = (TextView)this.findViewById(viewId);
                text2.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_2));
                viewId = com.dorvavik.reader.app.R.id.tv_read_slide;
                text2 = (TextView)this.findViewById(viewId);
                text2.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_2));
                viewId = com.dorvavik.reader.app.R.id.tv_read_bg;
                text2 = (TextView)this.findViewById(viewId);
                text2.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_2));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                text2 = (TextView)this.findViewById(viewId);
                text2.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_2));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                text2 = (TextView)this.findViewById(viewId);
                text2.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_2));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                text2 = (TextView)this.findViewById(viewId);
                // The font buttons get a per-style background as well as a text colour.
                text2.setBackgroundResource(R.drawable.font_button_bg_2);
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                text2 = (TextView)this.findViewById(viewId);
                text2.setBackgroundResource(R.drawable.font_button_bg_2);
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                CheckBox check2 = (CheckBox)this.findViewById(viewId);
                // The check box takes a colour state list rather than one colour, so its text
                // colour can follow its checked state.
                check2.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.read_auto_text_2));
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                check2 = (CheckBox)this.findViewById(viewId);
                check2.setBackgroundResource(R.drawable.auto_check_bg_2);
                break;
            case GREEN:
                viewId = com.dorvavik.reader.app.R.id.read_setting_ll_menu;
                LinearLayout layout0 = (LinearLayout)this.findViewById(viewId);
                layout0.setBackgroundResource(R.color.read_menu_bg_0);
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                SeekBar seekBar0 = (SeekBar)this.findViewById(viewId);
                seekBar0.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_thumb_0));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar0 = (SeekBar)this.findViewById(viewId);
                Drawable drawable0 = seekBar0.getProgressDrawable();
                // Same bounds hand-over as in the YELLOW case.
                Rect bounds0 = drawable0.getBounds();
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar0 = (SeekBar)this.findViewById(viewId);
                seekBar0.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_progress_0));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar0 = (SeekBar)this.findViewById(viewId);
                drawable0 = seekBar0.getProgressDrawable();
                drawable0.setBounds(bounds0);
                viewId = com.dorvavik.reader.app.R.id.tv_read_bright;
                TextView text0 = (TextView)this.findViewById(viewId);
                text0.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_0));
                viewId = com.dorvavik.reader.app.R.id.tv_read_font;
                text0 = (TextView)this.findViewById(viewId);
                text0.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_0));
                viewId = com.dorvavik.reader.app.R.id.tv_read_slide;
                text0 = (TextView)this.findViewById(viewId);
                text0.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_0));
                viewId = com.dorvavik.reader.app.R.id.tv_read_bg;
                text0 = (TextView)this.findViewById(viewId);
                text0.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_0));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                text0 = (TextView)this.findViewById(viewId);
                text0.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_0));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                text0 = (TextView)this.findViewById(viewId);
                text0.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_0));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                text0 = (TextView)this.findViewById(viewId);
                text0.setBackgroundResource(R.drawable.font_button_bg_0);
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                text0 = (TextView)this.findViewById(viewId);
                text0.setBackgroundResource(R.drawable.font_button_bg_0);
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                CheckBox check0 = (CheckBox)this.findViewById(viewId);
                check0.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.read_auto_text_0));
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                check0 = (CheckBox)this.findViewById(viewId);
                check0.setBackgroundResource(R.drawable.auto_check_bg_0);
                break;
            case WHITE:
                viewId = com.dorvavik.reader.app.R.id.read_setting_ll_menu;
                LinearLayout layout1 = (LinearLayout)this.findViewById(viewId);
                layout1.setBackgroundResource(R.color.read_menu_bg_1);
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                SeekBar seekBar1 = (SeekBar)this.findViewById(viewId);
                seekBar1.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_thumb_1));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar1 = (SeekBar)this.findViewById(viewId);
                Drawable drawable1 = seekBar1.getProgressDrawable();
                // Same bounds hand-over as in the YELLOW case.
                Rect bounds1 = drawable1.getBounds();
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar1 = (SeekBar)this.findViewById(viewId);
                seekBar1.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_progress_1));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                seekBar1 = (SeekBar)this.findViewById(viewId);
                drawable1 = seekBar1.getProgressDrawable();
                drawable1.setBounds(bounds1);
                viewId = com.dorvavik.reader.app.R.id.tv_read_bright;
                TextView text1 = (TextView)this.findViewById(viewId);
                text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_1));
                viewId = com.dorvavik.reader.app.R.id.tv_read_font;
                text1 = (TextView)this.findViewById(viewId);
                text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_1));
                viewId = com.dorvavik.reader.app.R.id.tv_read_slide;
                text1 = (TextView)this.findViewById(viewId);
                text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_1));
                viewId = com.dorvavik.reader.app.R.id.tv_read_bg;
                text1 = (TextView)this.findViewById(viewId);
                text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_1));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                text1 = (TextView)this.findViewById(viewId);
                text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_1));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                text1 = (TextView)this.findViewById(viewId);
                text1.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_1));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                text1 = (TextView)this.findViewById(viewId);
                text1.setBackgroundResource(R.drawable.font_button_bg_1);
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                text1 = (TextView)this.findViewById(viewId);
                text1.setBackgroundResource(R.drawable.font_button_bg_1);
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                CheckBox check1 = (CheckBox)this.findViewById(viewId);
                check1.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.read_auto_text_1));
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                check1 = (CheckBox)this.findViewById(viewId);
                check1.setBackgroundResource(R.drawable.auto_check_bg_1);
                break;
            case DARK:
            // DARK and NIGHT share one look, which is why night mode can paint the dialog with
            // NIGHT while the style grid marks DARK.
            case NIGHT:
                viewId = com.dorvavik.reader.app.R.id.read_setting_ll_menu;
                LinearLayout nightLayout = (LinearLayout)this.findViewById(viewId);
                nightLayout.setBackgroundResource(R.color.read_menu_bg_night);
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                SeekBar nightSeekBar = (SeekBar)this.findViewById(viewId);
                nightSeekBar.setThumb(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_thumb_night));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                nightSeekBar = (SeekBar)this.findViewById(viewId);
                Drawable nightDrawable = nightSeekBar.getProgressDrawable();
                // Same bounds hand-over as in the other cases.
                Rect nightBounds = nightDrawable.getBounds();
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                nightSeekBar = (SeekBar)this.findViewById(viewId);
                nightSeekBar.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_progress_night));
                viewId = com.dorvavik.reader.app.R.id.read_setting_sb_brightness;
                nightSeekBar = (SeekBar)this.findViewById(viewId);
                nightDrawable = nightSeekBar.getProgressDrawable();
                nightDrawable.setBounds(nightBounds);
                viewId = com.dorvavik.reader.app.R.id.tv_read_bright;
                TextView nightText = (TextView)this.findViewById(viewId);
                nightText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_night));
                viewId = com.dorvavik.reader.app.R.id.tv_read_font;
                nightText = (TextView)this.findViewById(viewId);
                nightText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_night));
                viewId = com.dorvavik.reader.app.R.id.tv_read_slide;
                nightText = (TextView)this.findViewById(viewId);
                nightText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_night));
                viewId = com.dorvavik.reader.app.R.id.tv_read_bg;
                nightText = (TextView)this.findViewById(viewId);
                nightText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_night));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                nightText = (TextView)this.findViewById(viewId);
                nightText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_night));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                nightText = (TextView)this.findViewById(viewId);
                nightText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_menu_text_night));
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_plus;
                nightText = (TextView)this.findViewById(viewId);
                nightText.setBackgroundResource(R.drawable.font_button_bg_night);
                viewId = com.dorvavik.reader.app.R.id.read_setting_tv_font_minus;
                nightText = (TextView)this.findViewById(viewId);
                nightText.setBackgroundResource(R.drawable.font_button_bg_night);
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                CheckBox nightCheck = (CheckBox)this.findViewById(viewId);
                nightCheck.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.read_auto_text_night));
                viewId = com.dorvavik.reader.app.R.id.read_setting_cb_brightness_auto;
                nightCheck = (CheckBox)this.findViewById(viewId);
                nightCheck.setBackgroundResource(R.drawable.auto_check_bg_night);
                break;

        }


        LinearLayout layout = (LinearLayout) this.findViewById(com.dorvavik.reader.app.R.id.read_setting_ll_menu);
    }

    /**
     * Holds no members; the private constructor is reached only through the public one taking a
     * DefaultConstructorMarker, which is how the companion field is built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
