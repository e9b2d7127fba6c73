package defPackage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.app.App;
import com.dorvavik.reader.app.AppRes;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.FastScroller;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.model.bean.BookChapter;
import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.dorvavik.reader.provider.model.bean.BookDetail;
import com.zhufeng.reader.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AnalyticsLogger;
import unnamed.AppContextHolder;
import unnamed.FloatingView;
import unnamed.BasePresenterActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.TextChapterPresenter;
import unnamed.BookRepository;
import unnamed.BrightnessHelper;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ProcessInfo;
import unnamed.DeviceNotchChecker;
import unnamed.DimensionUtils;
import unnamed.DividerHelper;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.FormatUtils;
import unnamed.SharedPrefs;
import unnamed.LevelRecord;
import unnamed.ReadSettingDialog;
import unnamed.Navigator;
import unnamed.ReaderSettings2;
import unnamed.ServiceLauncher;
import unnamed.ReaderUtils;
import androidx.core.content.ContextCompat;
import unnamed.ReversibleListAdapter;
import unnamed.RxBus;
import unnamed.ReaderSettings3;
import unnamed.RefreshEvent;
import unnamed.StatusBarHelper;
import unnamed.StyleChangedEvent;
import unnamed.TextChapterContract;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import unnamed.ToastUtils;

public final class ReadActivity extends BasePresenterActivity implements TextChapterContract.TextChapterView {
   public static final ReadActivity.Companion Companion;
   private static String TAG;
   // Handler message ids
   private static int MSG_UPDATE_PAGE;
   private static int MSG_RELOAD;
   private PageLoader pageLoader;
   private boolean skipGuide;
   private BookCollBean book;
   private String bookId;
   private boolean inShelf;
   private boolean nightMode;
   private boolean immersive;
   private ReversibleListAdapter chapterAdapter;
   private FastScroller fastScroller;
   private BroadcastReceiver settingsReceiver;
   private ReadSettingDialog settingsDialog;
   private final Uri brightnessUri = Settings.System.getUriFor(StringDecoder.decode(""));
   private final Uri fontSizeUri = Settings.System.getUriFor(StringDecoder.decode(""));
   private final Uri pageTurnUri = Settings.System.getUriFor(StringDecoder.decode(""));
   private Animation topEnterAnim;
   private Animation topExitAnim;
   private Animation bottomEnterAnim;
   private Animation bottomExitAnim;
   private final Resources resources;
   private final Drawable topDrawable;
   private final Drawable bottomDrawable;
   private boolean observerRegistered;
   private final ReadHandler uiHandler;
   private final ContentObserver settingsObserver;
   private long startTime;
   private HashMap viewCache7;
   private String source;
   private DecimalFormat decimalFormat;
   private AtomicBoolean isLoading;

   static {
      MSG_UPDATE_PAGE = 1;
      MSG_RELOAD = 2;
      TAG = StringDecoder.decode("");
      Companion = new ReadActivity.Companion(null);
      TAG = StringDecoder.decode("");
      MSG_UPDATE_PAGE = 1;
      MSG_RELOAD = 2;
   }

   public ReadActivity() {
      Context context = AppContextHolder.get();
      this.resources = context.getResources();
      this.topDrawable = this.resources.getDrawable(R.drawable.bs);
      this.bottomDrawable = this.resources.getDrawable(R.drawable.bs);
      this.uiHandler = new ReadHandler(this);
      this.settingsObserver = new ContentObserver(new Handler()) {
         @Override
         public void onChange(boolean selfChange) {
            this.onChange(selfChange, null);
         }

         @Override
         public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            if (!selfChange) {
               ReadSettingDialog dialog = ReadActivity.this.settingsDialog;
               if (Objects.equals(dialog != null ? dialog.getBrightnessAutoChecked() : null, Boolean.valueOf(true))) {
                  if (Objects.equals(ReadActivity.this.brightnessUri, uri)) {
                     if (BuildConfig.DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                     }
                  } else if (Objects.equals(ReadActivity.this.fontSizeUri, uri) && !BrightnessHelper.isAutoBrightness(ReadActivity.this)) {
                     if (BuildConfig.DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                     }
                     BrightnessHelper.setBrightness(ReadActivity.this, BrightnessHelper.getBrightness(ReadActivity.this));
                  } else if (Objects.equals(ReadActivity.this.pageTurnUri, uri) && BrightnessHelper.isAutoBrightness(ReadActivity.this)) {
                     if (BuildConfig.DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                     }
                     BrightnessHelper.resetBrightness(ReadActivity.this);
                  } else if (BuildConfig.DEBUG) {
                     Log.d(TAG, StringDecoder.decode(""));
                  }
               }
            }
         }
      };
      this.source = "";
      this.decimalFormat = new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US));
      this.isLoading = new AtomicBoolean();
   }

   @Override
   public FloatingView.Presenter createPresenter() {
      return (FloatingView.Presenter) this.newPresenter();
   }

   protected TextChapterContract.TextChapterPresenter newPresenter() {
      return (TextChapterContract.TextChapterPresenter) new TextChapterPresenter();
   }

   @Override
   protected void initData(Bundle bundle) {
      super.initData(bundle);
      Object extra = this.getIntent().getParcelableExtra(StringDecoder.decode(""));
      this.book = extra instanceof BookCollBean ? (BookCollBean) extra : null;
      this.inShelf = this.getIntent().getBooleanExtra(StringDecoder.decode(""), false);
      this.skipGuide = this.getIntent().getBooleanExtra(StringDecoder.decode(""), false);
      ReaderSettings3 store = ReaderSettings3.getInstance();
      this.nightMode = store.isNightMode();
      ReaderSettings3 store1 = ReaderSettings3.getInstance();
      this.immersive = store1.isFullScreen();
      BookCollBean bean = this.book;
      this.bookId = bean != null ? bean.getBookId() : null;
      if (TextUtils.isEmpty(this.bookId)) {
         this.bookId = this.getIntent().getStringExtra(StringDecoder.decode(""));
      }

      if (this.bookId == null) {
         this.finish();
      }

      this.source = this.getIntent().getStringExtra(StringDecoder.decode(""));
      String id = this.bookId;
      ReaderSettings2.INSTANCE.setLastBookId(id == null ? "" : id);
      AnalyticsLogger.INSTANCE.logEventAltTwo(StringDecoder.decode(""), this.source);
      if (BuildConfig.DEBUG) {
         Log.e(TAG, StringDecoder.decode("") + ProcessInfo.getProcessName());
         Log.e(TAG, StringDecoder.decode("") + this.book);
      }
   }

   private final void initReader() {
      BookCollBean bean = this.book;
      if (bean != null) {
         IntentFilter filter = new IntentFilter();
         filter.addAction(StringDecoder.decode(""));
         filter.addAction(StringDecoder.decode(""));
         this.settingsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               if (Objects.equals(intent.getAction(), StringDecoder.decode(""))) {
                  int fontSize = intent.getIntExtra(StringDecoder.decode(""), 0);
                  PageLoader loader = ReadActivity.this.pageLoader;
                  if (loader != null) {
                     loader.setFontSize(fontSize);
                  }
               } else if (Objects.equals(intent.getAction(), StringDecoder.decode(""))) {
                  PageLoader loader = ReadActivity.this.pageLoader;
                  if (loader != null) {
                     loader.refresh();
                  }
               }
            }
         };
         this.registerReceiver(this.settingsReceiver, filter);
         ((FreeAdView) this.findView(AppRes.Id.free_float_view)).show();
         ((FreeAdView) this.findView(AppRes.Id.free_float_view)).setPageView((PageView) this.findView(AppRes.Id.read_pv_page));
         PageView pageView = (PageView) this.findView(AppRes.Id.read_pv_page);
         FreeAdView adView = (FreeAdView) this.findView(AppRes.Id.free_float_view);
         this.pageLoader = pageView.loadBook(bean, adView);
         PageLoader loader = this.pageLoader;
         if (loader != null) {
            this.settingsDialog = new ReadSettingDialog(this, loader);
         }

         TextView title = (TextView) this.findView(AppRes.Id.tv_read_top_title);
         title.setText(bean.getTitle());
         if (this.inShelf) {
            ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setText(R.string.ee);
         } else {
            ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setText(R.string.ay);
         }

         this.bindBookInfo();
         PageLoader loader1 = this.pageLoader;
         if (loader1 != null) {
            loader1.setCallback(new PageLoader.Callback() {
               @Override
               public void onChapterChange(final int position) {
                  ReversibleListAdapter adapter = ReadActivity.this.chapterAdapter;
                  if (adapter != null && position < adapter.getItemCount()) {
                     adapter.setScrollPosition(position);
                     ((SeekBar) ReadActivity.this.findView(AppRes.Id.read_sb_chapter_progress)).post(new Runnable() {
                        @Override
                        public final void run() {
                           SeekBar bar = (SeekBar) ReadActivity.this.findView(AppRes.Id.read_sb_chapter_progress);
                           bar.setProgress(position);
                        }
                     });
                     ReadActivity.this.recordChapter((ChapterItem) adapter.getItem(position));
                  }
               }

               @Override
               public void requestChapters(List<? extends ChapterItem> list) {
                  String id = ReadActivity.this.bookId;
                  if (id != null) {
                     ((TextChapterContract.TextChapterPresenter) ReadActivity.this.presenter).downloadChapters(id, list);
                  }

                  ReadActivity.this.uiHandler.sendEmptyMessage(MSG_UPDATE_PAGE);
               }

               @Override
               public void onChaptersLoaded(List<? extends ChapterItem> list) {
                  if (BuildConfig.DEBUG) {
                     Log.d(TAG, StringDecoder.decode("") + list.size());
                  }

                  for (ChapterItem item : list) {
                     String title = item.getTitle();
                     PageView page = (PageView) ReadActivity.this.findView(AppRes.Id.read_pv_page);
                     item.setTitle(FormatUtils.passThrough(title, page.getContext()));
                  }

                  ReversibleListAdapter adapter = ReadActivity.this.chapterAdapter;
                  if (adapter != null) {
                     adapter.replaceItems(list);
                  }

                  if (ReadActivity.this.skipGuide) {
                     ((DrawerLayout) ReadActivity.this.findView(AppRes.Id.read_dl_slide)).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                           ((DrawerLayout) ReadActivity.this.findView(AppRes.Id.read_dl_slide)).openDrawer(8388611);
                        }
                     }, 60L);
                  }
               }

               @Override
               public void onChapterCountChanged(int count) {
                  SeekBar bar = (SeekBar) ReadActivity.this.findView(AppRes.Id.read_sb_chapter_progress);
                  bar.setMax(Math.max(0, count - 1));
                  SeekBar bar1 = (SeekBar) ReadActivity.this.findView(AppRes.Id.read_sb_chapter_progress);
                  bar1.setProgress(0);
                  PageLoader loader = ReadActivity.this.pageLoader;
                  if (loader != null) {
                     SeekBar bar2 = (SeekBar) ReadActivity.this.findView(AppRes.Id.read_sb_chapter_progress);
                     List<ChapterItem> chapters = loader.getChapters();
                     bar2.setEnabled(!chapters.isEmpty());
                  }
               }

               @Override
               public void onPageChange(int page) {
               }
            });
         }
      }
   }

   @Override
   protected void initViews() {
      super.initViews();
      if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= 11) {
         ((PageView) this.findView(AppRes.Id.read_pv_page)).setLayerType(1, null);
      }

      Activity activity = this;
      if (DeviceNotchChecker.hasNotch(activity)) {
         RelativeLayout root = (RelativeLayout) this.findView(AppRes.Id.rl_read_root);
         DividerHelper helper = DividerHelper.INSTANCE;
         Context context = this;
         root.setPadding(0, helper.getStatusBarHeight(context), 0, 0);
         ((LinearLayout) this.findView(AppRes.Id.ll_read_left_menu)).setPadding(0, DividerHelper.INSTANCE.getStatusBarHeight(context), 0, 0);
      }

      ((DrawerLayout) this.findView(AppRes.Id.read_dl_slide)).setDrawerLockMode(1);
      DrawerLayout drawer = (DrawerLayout) this.findView(AppRes.Id.read_dl_slide);
      drawer.setFocusableInTouchMode(false);
      ((DrawerLayout) this.findView(AppRes.Id.read_dl_slide)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
         @Override
         public void onDrawerClosed(View view) {
            ReadActivity.this.showGuide();
         }
      });
      this.applyThemeFromSettings();
      ReaderSettings3 store = ReaderSettings3.getInstance();
      if (store.isKeepScreenOn()) {
         BrightnessHelper.resetBrightness(activity);
      } else {
         ReaderSettings3 store1 = ReaderSettings3.getInstance();
         BrightnessHelper.setBrightness(activity, store1.getBrightness());
      }

      ((PageView) this.findView(AppRes.Id.read_pv_page)).post(new Runnable() {
         @Override
         public final void run() {
            ReadActivity.this.restoreStatusBar();
         }
      });
      this.applyTopInset();
      this.applyBottomMargin();
      this.registerRxBus();
      this.initReader();
   }

   private final void registerRxBus() {
      Disposable subscription = RxBus.getInstance().toObservable(StyleChangedEvent.class).subscribe(new Consumer<StyleChangedEvent>() {
         @Override
         public final void accept(StyleChangedEvent event) {
            ReaderSettings3 store = ReaderSettings3.getInstance();
            ReadActivity.this.nightMode = store.isNightMode();
            ReadActivity.this.applyTheme(event.getStyle());
            ((FreeAdView) ReadActivity.this.findView(AppRes.Id.free_float_view)).updateReadStyle();
            ReversibleListAdapter adapter = ReadActivity.this.chapterAdapter;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }
         }
      });
      this.addDisposable(subscription);
   }

   private final void bindBookInfo() {
      BookCollBean bean = this.book;
      if (bean != null) {
         Context context = this;
         Glide.with((FragmentActivity) this).load(bean.getCover()).placeholder(2131230917).error(2131230917)
               .transform(new BitmapTransformation[]{
                     new CenterCrop(context),
                     new RoundCornerTransformation(context, 4, RoundCornerTransformation.CornerType.ALL)})
               .into((ImageView) this.findView(AppRes.Id.iv_read_cover));
         TextView chapterView = (TextView) this.findView(AppRes.Id.tv_read_chapter);
         chapterView.setText(this.getResources().getString(R.string.dj, String.valueOf(bean.getChaptersCount())));
         TextView stateView = (TextView) this.findView(AppRes.Id.tv_read_state);
         Integer serialState = bean.getSerialState();
         stateView.setText(serialState == null || serialState.intValue() != 1
               ? this.getResources().getString(R.string.fi)
               : this.getResources().getString(R.string.fa));
         TextView titleView = (TextView) this.findView(AppRes.Id.tv_read_title);
         titleView.setText(bean.getTitle());
         TextView authorView = (TextView) this.findView(AppRes.Id.tv_read_author);
         authorView.setText(bean.getAuthorName());
      }

      boolean enabled = ReaderUtils.isSettingEnabled();
      TextView sortView = (TextView) this.findView(AppRes.Id.tv_read_sort);
      sortView.setText(enabled ? this.getResources().getString(R.string.et)
            : this.getResources().getString(R.string.eu));
      TextView sortIcon = (TextView) this.findView(AppRes.Id.tv_read_sort_icon);
      sortIcon.setSelected(enabled);
   }

   private final void applyTopInset() {
      StatusBarHelper.setTransparent(this);
      if (Build.VERSION.SDK_INT >= 19) {
         ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).setPadding(0, DimensionUtils.getStatusBarHeight(), 0, 0);
      }
   }

   private final void applyBottomMargin() {
      ReaderSettings3 store = ReaderSettings3.getInstance();
      if (store.isFullScreen()) {
         LinearLayout layout = (LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu);
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
         params.bottomMargin = DimensionUtils.getNavigationBarHeight();
         LinearLayout layout1 = (LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu);
         layout1.setLayoutParams(params);
      } else {
         LinearLayout layout = (LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu);
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
         params.bottomMargin = 0;
         LinearLayout layout1 = (LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu);
         layout1.setLayoutParams(params);
      }
   }

   private final void applyThemeFromSettings() {
      ReaderSettings3 store = ReaderSettings3.getInstance();
      PageStyle style = store.getPageStyle();
      if (this.nightMode) {
         this.applyTheme(PageStyle.NIGHT);
      } else {
         this.applyTheme(style);
      }

      ReversibleListAdapter adapter = this.chapterAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }

   private final void registerSettingsObserver() {
      try {
         if (this.settingsObserver != null && !this.observerRegistered) {
            ContentResolver resolver = this.getContentResolver();
            resolver.unregisterContentObserver(this.settingsObserver);
            resolver.registerContentObserver(this.brightnessUri, false, this.settingsObserver);
            resolver.registerContentObserver(this.fontSizeUri, false, this.settingsObserver);
            resolver.registerContentObserver(this.pageTurnUri, false, this.settingsObserver);
            this.observerRegistered = true;
         }
      } catch (Throwable ignored) {
      }
   }

   private final void unregisterSettingsObserver() {
      try {
         if (this.settingsObserver != null && this.observerRegistered) {
            this.getContentResolver().unregisterContentObserver(this.settingsObserver);
            this.observerRegistered = false;
         }
      } catch (Throwable ignored) {
      }
   }

   @Override
   protected void initListeners() {
      super.initListeners();
      SeekBar progressBar = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
      progressBar.setEnabled(false);
      ((SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            LinearLayout bottomMenu = (LinearLayout) ReadActivity.this.findView(AppRes.Id.read_ll_bottom_menu);
            if (bottomMenu.getVisibility() == 0) {
               PageLoader loader = ReadActivity.this.pageLoader;
               if (loader != null) {
                  int percent = ReadActivity.this.calcPercent(loader.getChapters().size(), progress);
                  ChapterItem chapter = (ChapterItem) loader.getChapters().get(progress);
                  TextView text = (TextView) ReadActivity.this.findView(AppRes.Id.read_tv_page_tip);
                  text.setText(chapter.getTitle());
                  TextView progressText = (TextView) ReadActivity.this.findView(AppRes.Id.read_tv_page_progress);
                  progressText.setText(String.valueOf(percent) + StringDecoder.decode(""));
                  RelativeLayout tip = (RelativeLayout) ReadActivity.this.findView(AppRes.Id.rl_read_tip_progress);
                  tip.setVisibility(0);
               }
            }
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            PageLoader loader = ReadActivity.this.pageLoader;
            if (loader != null) {
               SeekBar bar = (SeekBar) ReadActivity.this.findView(AppRes.Id.read_sb_chapter_progress);
               loader.jumpToPosition(bar.getProgress());
            }
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }
      });
      ((PageView) this.findView(AppRes.Id.read_pv_page)).setTouchListener(new PageView.PageListener() {
         @Override
         public boolean onTouchStart() {
            return ReadActivity.this.pageLoader != null && !ReadActivity.this.handleBackKey();
         }

         @Override
         public void onMenuTap() {
            if (ReadActivity.this.pageLoader != null) {
               ReadActivity.this.toggleMenu(true);
            }
         }

         @Override
         public void onSelect(BookRef item) {
            if (item != null) {
               ReadActivity.this.handlePageEvent(item);
            }
         }

         @Override
         public void onPrevPage() {
         }

         @Override
         public void onNextPage() {
         }

         @Override
         public void onComplete() {
         }
      });
      this.chapterAdapter = new ReversibleListAdapter();
      ReversibleListAdapter adapter = this.chapterAdapter;
      if (adapter != null) {
         adapter.setOnItemClickListener(new DrawerItemClickListener(this));
      }

      RecyclerView category = (RecyclerView) this.findView(AppRes.Id.read_iv_category);
      Context context = category.getContext();
      category.setLayoutManager(new LinearLayoutManager(context));
      category.setAdapter(this.chapterAdapter);
      ((TextView) this.findView(AppRes.Id.tv_read_sort)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PageLoader loader = ReadActivity.this.pageLoader;
            if (loader != null) {
               boolean isReverse = SharedPrefs.companion.getInstance().getBoolean(StringDecoder.decode(""), true);
               SharedPrefs.companion.getInstance().putBoolean(StringDecoder.decode(""), !isReverse);
               TextView sortView = (TextView) ReadActivity.this.findView(AppRes.Id.tv_read_sort);
               sortView.setText(!isReverse ? ReadActivity.this.getResources().getString(R.string.et)
                     : ReadActivity.this.getResources().getString(R.string.eu));
               TextView sortIcon = (TextView) ReadActivity.this.findView(AppRes.Id.tv_read_sort_icon);
               sortIcon.setSelected(!isReverse);
               ReversibleListAdapter listAdapter = ReadActivity.this.chapterAdapter;
               if (listAdapter != null) {
                  listAdapter.setPositionReversed(loader.getCurrentIndex());
               }

               ((RecyclerView) ReadActivity.this.findView(AppRes.Id.read_iv_category)).scrollToPosition(0);
            }
         }
      });
      ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if (ReadActivity.this.pageLoader != null) {
               ReversibleListAdapter listAdapter = ReadActivity.this.chapterAdapter;
               if (listAdapter != null && listAdapter.getItemCount() > 0) {
                  ReadActivity.this.uiHandler.sendEmptyMessage(MSG_UPDATE_PAGE);
               }

               ReadActivity.this.toggleMenu(true);
               ((DrawerLayout) ReadActivity.this.findView(AppRes.Id.read_dl_slide)).openDrawer(8388611);
            }
         }
      });
      ((TextView) this.findView(AppRes.Id.read_tv_setting)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReadSettingDialog dialog = ReadActivity.this.settingsDialog;
            if (dialog != null) {
               dialog.show();
            }

            ReadSettingDialog dialog1 = ReadActivity.this.settingsDialog;
            if (dialog1 != null) {
               dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public final void onDismiss(DialogInterface dialogInterface) {
                     ReadActivity.this.toggleMenu(true);
                  }
               });
            }
         }
      });
      ((TextView) this.findView(AppRes.Id.read_tv_pre_chapter)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PageLoader loader = ReadActivity.this.pageLoader;
            if (loader != null && loader.hasPreChapter()) {
               PageLoader loader1 = ReadActivity.this.pageLoader;
               if (loader1 != null) {
                  int position = loader1.getCurrentIndex();
                  ReversibleListAdapter listAdapter = ReadActivity.this.chapterAdapter;
                  if (listAdapter != null) {
                     listAdapter.setScrollPosition(position);
                  }
               }
            }
         }
      });
      ((TextView) this.findView(AppRes.Id.read_tv_next_chapter)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PageLoader loader = ReadActivity.this.pageLoader;
            if (loader != null && loader.hasNextChapter()) {
               PageLoader loader1 = ReadActivity.this.pageLoader;
               if (loader1 != null) {
                  int position = loader1.getCurrentIndex();
                  ReversibleListAdapter listAdapter = ReadActivity.this.chapterAdapter;
                  if (listAdapter != null) {
                     listAdapter.setScrollPosition(position);
                  }
               }
            }
         }
      });
      ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReadActivity.this.nightMode = !ReadActivity.this.nightMode;
            PageLoader loader = ReadActivity.this.pageLoader;
            if (loader != null) {
               loader.setNightMode(ReadActivity.this.nightMode);
            }

            ReadActivity.this.applyThemeFromSettings();
            ((FreeAdView) ReadActivity.this.findView(AppRes.Id.free_float_view)).updateReadStyle();
         }
      });
      ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReadActivity.this.confirmExit();
         }
      });
      ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if (ReadActivity.this.inShelf) {
               AnalyticsLogger.INSTANCE.logEventAltTwo(StringDecoder.decode(""), StringDecoder.decode(""));
               RxBus.getInstance().post(new RefreshEvent());
               ReadActivity.this.finishReader();
            } else {
               ReadActivity.this.addToShelf();
            }
         }
      });
      ReadSettingDialog dialog = this.settingsDialog;
      if (dialog != null) {
         dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
               ReadActivity.this.restoreStatusBar();
            }
         });
      }

      if (SharedPrefs.companion.getInstance().getBoolean(StringDecoder.decode(""), false)) {
         this.onGuideDone();
      }
   }

   private final void recordChapter(ChapterItem chapter) {
      if (chapter != null) {
         BookRepository repository = BookRepository.Companion.getInstance();
         String bookId = chapter.getBookId();
         String chapterId = chapter.getChapterId();
         if (!repository.hasLevelRecord(bookId, Integer.parseInt(chapterId))) {
            BookRepository repository1 = BookRepository.Companion.getInstance();
            String bookId1 = chapter.getBookId();
            String chapterId1 = chapter.getChapterId();
            if (repository1.needsLevelUpdate(bookId1, Integer.parseInt(chapterId1))) {
               AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
               String event = StringDecoder.decode("");
               String eventBookId = chapter.getBookId();
               String eventChapterId = chapter.getChapterId();
               logger.logOptionalLongEvent(event, eventBookId, Long.valueOf(Long.parseLong(eventChapterId)));
            }

            String recordBookId = chapter.getBookId();
            String recordChapterId = chapter.getChapterId();
            String key = recordBookId + Integer.parseInt(recordChapterId);
            String indexText = chapter.getChapterId();
            int chapterIndex = Integer.parseInt(indexText);
            String ownerBookId = chapter.getBookId();
            long now = System.currentTimeMillis();
            LevelRecord record = new LevelRecord(key, chapterIndex, ownerBookId, now);
            BookRepository.Companion.getInstance().saveLevelRecord(record);
         }
      }
   }

   public final int calcPercent(int max, int progress) {
      if (max <= 0) {
         return 1;
      }
      double readProgress = (float) progress / max;
      if (readProgress <= 0.01) {
         return 1;
      }
      return (int) (Float.parseFloat(this.decimalFormat.format(readProgress)) * 100);
   }

   private final boolean handleBackKey() {
      this.restoreStatusBar();
      RelativeLayout topMenu = (RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu);
      if (topMenu.getVisibility() == 0) {
         this.toggleMenu(true);
         return true;
      }
      ReadSettingDialog dialog = this.settingsDialog;
      if (dialog != null && dialog.isShowing()) {
         ReadSettingDialog dialog1 = this.settingsDialog;
         if (dialog1 != null) {
            dialog1.dismiss();
         }
         return true;
      }
      return false;
   }

   private final void updateStatusBar() {
      Activity activity = this;
      if (DeviceNotchChecker.hasNotch(activity)) {
         if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
         }

         this.offsetTopMenu();
      } else {
         StatusBarHelper.showStatusBar(activity);
         if (this.immersive) {
            StatusBarHelper.showNavigationBar(activity);
         }
      }
   }

   private final void restoreStatusBar() {
      Activity activity = this;
      if (!DeviceNotchChecker.hasNotch(activity)) {
         StatusBarHelper.hideStatusBar(activity);
         if (this.immersive) {
            StatusBarHelper.hideNavigationBar(activity);
         }
      }
   }

   private final void offsetTopMenu() {
      RelativeLayout topMenu = (RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu);
      ((RelativeLayout.LayoutParams) topMenu.getLayoutParams()).topMargin = -DividerHelper.INSTANCE.getStatusBarHeight(this);
   }

   private final void toggleMenu(boolean hideStatusBar) {
      this.initAnimations();
      RelativeLayout topMenu = (RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu);
      if (topMenu.getVisibility() == 0) {
         ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).startAnimation(this.topExitAnim);
         ((LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu)).startAnimation(this.bottomExitAnim);
         RelativeLayout top = (RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu);
         top.setVisibility(8);
         LinearLayout bottom = (LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu);
         bottom.setVisibility(8);
         RelativeLayout tip = (RelativeLayout) this.findView(AppRes.Id.rl_read_tip_progress);
         tip.setVisibility(8);
         if (hideStatusBar) {
            this.restoreStatusBar();
         }
      } else {
         RelativeLayout top = (RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu);
         top.setVisibility(0);
         LinearLayout bottom = (LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu);
         bottom.setVisibility(0);
         ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).startAnimation(this.topEnterAnim);
         ((LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu)).startAnimation(this.bottomEnterAnim);
         this.updateStatusBar();
      }
   }

   private final void initAnimations() {
      if (this.topEnterAnim != null) {
         return;
      }
      Context context = this;
      this.topEnterAnim = AnimationUtils.loadAnimation(context, R.anim.z);
      this.topExitAnim = AnimationUtils.loadAnimation(context, R.anim.a0);
      this.bottomEnterAnim = AnimationUtils.loadAnimation(context, R.anim.u);
      this.bottomExitAnim = AnimationUtils.loadAnimation(context, R.anim.v);
      Animation topExit = this.topExitAnim;
      if (topExit != null) {
         topExit.setDuration(200L);
      }
      Animation bottomExit = this.bottomExitAnim;
      if (bottomExit != null) {
         bottomExit.setDuration(200L);
      }
   }

   @Override
   protected void initPresenter() {
      super.initPresenter();
      if (this.book == null) {
         if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
         }

         String id = this.bookId;
         if (id != null) {
            ((TextChapterContract.TextChapterPresenter) this.presenter).loadBookDetail(id);
         }
      } else {
         this.loadBookChapters();
      }
   }

   private final void loadBookChapters() {
      String id = this.bookId;
      if (id != null) {
         if (this.inShelf) {
            BookRepository.Companion.getInstance().getChapters(id, new ChapterLoadCallback(id, this));
         } else {
            ((TextChapterContract.TextChapterPresenter) this.presenter).loadChapters(id);
         }
      }
   }

   @Override
   public void showErrorPage() {
      if (BuildConfig.DEBUG) {
         Log.d(TAG, StringDecoder.decode(""));
      }
   }

   @Override
   public void showBookDetail(BookDetail detail) {
      if (BuildConfig.DEBUG) {
         Log.d(TAG, StringDecoder.decode(""));
      }

      this.inShelf = BookRepository.Companion.getInstance().getBookColl(detail.getBookId()) != null;
      this.book = detail.getBookReadInfo();
      this.initReader();
      this.loadBookChapters();
   }

   @Override
   public void showChapters(List<? extends BookChapter> chapters) {
      if (BuildConfig.DEBUG) {
         Log.d(TAG, StringDecoder.decode("") + chapters.size());
      }

      PageLoader loader = this.pageLoader;
      if (loader != null) {
         BookCollBean bean = loader.getBookBean();
         if (bean != null) {
            bean.setBookChapters(chapters);
         }
      }

      PageLoader loader1 = this.pageLoader;
      if (loader1 != null) {
         loader1.setBookId(this.bookId);
      }

      if (this.inShelf) {
         String id = this.bookId;
         if (id != null) {
            BookRepository.Companion.getInstance().saveChapters(id, chapters);
         }
      }
   }

   @Override
   public void onTextSaved() {
      PageLoader loader = this.pageLoader;
      if (loader != null && loader.getStatus() == 1) {
         this.uiHandler.sendEmptyMessage(MSG_RELOAD);
      }

      ReversibleListAdapter adapter = this.chapterAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      if (!this.skipGuide) {
         this.showGuide();
      }
   }

   private final void showGuide() {
      if (BuildConfig.DEBUG) {
         Log.d(TAG, StringDecoder.decode(""));
      }

      if (SharedPrefs.companion.getInstance().getBoolean(StringDecoder.decode(""), false)) {
         this.onGuideDone();
      } else {
         ShelfGuideView guide = (ShelfGuideView) this.findView(AppRes.Id.read_guide_view);
         guide.setVisibility(0);
         ((ShelfGuideView) this.findView(AppRes.Id.read_guide_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ShelfGuideView guideView = (ShelfGuideView) ReadActivity.this.findView(AppRes.Id.read_guide_view);
               guideView.setVisibility(8);
               SharedPrefs.companion.getInstance().putBoolean(StringDecoder.decode(""), true);
               ReadActivity.this.onGuideDone();
            }
         });
      }
   }

   @Override
   public void showError() {
      PageLoader loader = this.pageLoader;
      if (loader != null && loader.getStatus() == 1) {
         PageLoader loader1 = this.pageLoader;
         if (loader1 != null) {
            loader1.reloadChapter();
         }
      }
   }

   @Override
   public void onBackPressed() {
      RelativeLayout topMenu = (RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu);
      if (topMenu.getVisibility() == 0) {
         ReaderSettings3 store = ReaderSettings3.getInstance();
         if (!store.isFullScreen()) {
            this.toggleMenu(true);
            return;
         }
      } else {
         ReadSettingDialog dialog = this.settingsDialog;
         if (dialog != null && dialog.isShowing()) {
            ReadSettingDialog dialog1 = this.settingsDialog;
            if (dialog1 != null) {
               dialog1.dismiss();
            }
            return;
         }

         if (((DrawerLayout) this.findView(AppRes.Id.read_dl_slide)).isDrawerOpen(8388611)) {
            ((DrawerLayout) this.findView(AppRes.Id.read_dl_slide)).closeDrawer(8388611);
            return;
         }
      }

      this.confirmExit();
   }

   private final void confirmExit() {
      BookCollBean bean = this.book;
      if ((bean == null || !bean.isLocal()) && !this.inShelf) {
         BookCollBean bean1 = this.book;
         if (bean1 != null) {
            List<BookChapter> chapters = bean1.getBookChapters();
            if (chapters != null && !chapters.isEmpty()) {
               Context context = this;
               AlertDialog.Builder builder = new AlertDialog.Builder(context);
               View view = View.inflate(context, R.layout.c_, null);
               builder.setView(view);
               builder.setCancelable(false);
               ((TextView) view.findViewById(R.id.ns)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View v) {
                     ReadActivity.this.exitWithResult();
                  }
               });
               ((TextView) view.findViewById(R.id.nt)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View v) {
                     ReadActivity.this.addToShelf();
                     ReadActivity.this.exitWithResult();
                  }
               });
               AlertDialog dialog = builder.create();
               Window window = dialog.getWindow();
               if (window != null) {
                  window.setBackgroundDrawableResource(R.color.gc);
               }

               dialog.show();
               return;
            }
         }
      }

      this.exitWithResult();
   }

   private final void addToShelf() {
      BookCollBean bean = this.book;
      if (bean != null) {
         this.inShelf = true;
         bean.setLastReadTime(System.currentTimeMillis());
         BookRepository.Companion.getInstance().addToShelf(bean, null, -1);
         ToastUtils.showToast(this, this.getString(R.string.fo));
         ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setText(R.string.ee);
      }
   }

   private final void exitWithResult() {
      Intent result = new Intent();
      result.putExtra(ReadExtras.Companion.getResultKey(), this.inShelf);
      this.setResult(-1, result);
      super.onBackPressed();
      this.finishReader();
   }

   @Override
   protected void onStart() {
      super.onStart();
      this.registerSettingsObserver();
   }

   @Override
   protected void onResume() {
      super.onResume();
      ((FreeAdView) this.findView(AppRes.Id.free_float_view)).resumeFreeTimer();
      RelativeLayout topMenu = (RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu);
      if (topMenu.getVisibility() == 0) {
         this.updateStatusBar();
      } else {
         this.restoreStatusBar();
      }

      this.startTime = System.currentTimeMillis();
   }

   @Override
   protected void onPause() {
      super.onPause();
      PageLoader loader = this.pageLoader;
      if (loader != null) {
         loader.savePosition(this.inShelf);
      }

      ((FreeAdView) this.findView(AppRes.Id.free_float_view)).pauseFreeTimer();
   }

   @Override
   protected void onStop() {
      super.onStop();
      this.unregisterSettingsObserver();
      String id = this.bookId;
      if (id != null) {
         AnalyticsLogger.INSTANCE.logTimedEvent(StringDecoder.decode(""), id, System.currentTimeMillis() - this.startTime);
      }
   }

   private final void finishReader() {
      ReaderSettings2.INSTANCE.setLastBookId("");
      this.finish();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      BroadcastReceiver receiver = this.settingsReceiver;
      if (receiver != null) {
         this.unregisterReceiver(receiver);
      }

      ((FreeAdView) this.findView(AppRes.Id.free_float_view)).dismissDialog();
      this.uiHandler.removeMessages(MSG_UPDATE_PAGE);
      this.uiHandler.removeMessages(MSG_RELOAD);
      PageLoader loader = this.pageLoader;
      if (loader != null) {
         loader.release();
      }

      this.pageLoader = null;
   }

   // Volume keys turn pages when enabled in the settings
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      ReaderSettings3 store = ReaderSettings3.getInstance();
      boolean enabled = store.isVolumeKeysEnabled();
      Boolean handled = false;
      if (keyCode != 24) {
         if (keyCode == 25 && enabled) {
            PageLoader loader = this.pageLoader;
            if (loader != null) {
               handled = loader.prevPage();
            }
            return handled;
         }
      } else if (enabled) {
         PageLoader loader = this.pageLoader;
         if (loader != null) {
            handled = loader.nextPage();
         }
         return handled;
      }

      return super.onKeyDown(keyCode, event);
   }

   private final void handlePageEvent(BookRef item) {
      int type = item.getIndex();
      if (type != 1 && type != 2 && type == 3) {
         BookData data = item.getBook();
         if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(""), data);
            Navigator.instance.startWithBundle(data.getBookId(), ReaderSettings2.INSTANCE.getLastBookId(), StringDecoder.decode(""), bundle);
            AnalyticsLogger.INSTANCE.logLongFieldsEvent(StringDecoder.decode(""), data.getBookId(), 0L,
                  StringDecoder.decode(""), StringDecoder.decode(""));
         }
      }
   }

   private final void applyTheme(PageStyle style) {
      switch (style) {
         case WHITE: {
            ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).setBackgroundResource(R.color.eq);
            ((LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu)).setBackgroundResource(R.color.eq);
            ((LinearLayout) this.findView(AppRes.Id.ll_read_left_menu)).setBackgroundResource(R.color.eo);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_top)).setBackgroundResource(R.color.ep);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_bottom)).setBackgroundResource(R.color.ep);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_tip_progress)).setBackgroundResource(R.drawable.cp);
            ((TextView) this.findView(AppRes.Id.tv_read_sort_icon)).setBackgroundResource(R.drawable.cl);
            ((TextView) this.findView(AppRes.Id.tv_read_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fc));
            ((TextView) this.findView(AppRes.Id.tv_read_author)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f9));
            ((TextView) this.findView(AppRes.Id.tv_read_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f9));
            ((TextView) this.findView(AppRes.Id.tv_read_state)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f9));
            ((TextView) this.findView(AppRes.Id.tv_read_sort)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f5));
            this.findView(AppRes.Id.line_read).setBackgroundResource(R.color.f9);
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            ((TextView) this.findView(AppRes.Id.read_tv_pre_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            ((TextView) this.findView(AppRes.Id.read_tv_next_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            ((TextView) this.findView(AppRes.Id.read_tv_setting)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            Drawable drawable = DensityUtils.tintDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.hp),
                  ContextCompat.getColor(App.Companion.getContext(), R.color.er));
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            SeekBar bar = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar.setThumb(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.cr));
            SeekBar bar1 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable = bar1.getProgressDrawable();
            Rect bounds = progressDrawable.getBounds();
            SeekBar bar2 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar2.setProgressDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.c_));
            SeekBar bar3 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable1 = bar3.getProgressDrawable();
            progressDrawable1.setBounds(bounds);
            AppCompatTextView nightView = (AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode);
            nightView.setText(FormatUtils.getStringResource(R.string.ej));
            Context context = this;
            Drawable nightDrawable = ContextCompat.getDrawable(context, R.drawable.bl);
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setCompoundDrawablesWithIntrinsicBounds(null, nightDrawable, null, null);
            VectorDrawableCompat categoryIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bi, null);
            if (categoryIcon != null) {
               categoryIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
               ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setCompoundDrawablesWithIntrinsicBounds(null, categoryIcon, null, null);
            }
            VectorDrawableCompat settingIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bj, null);
            if (settingIcon != null) {
               settingIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.er));
               ((TextView) this.findView(AppRes.Id.read_tv_setting)).setCompoundDrawablesWithIntrinsicBounds(null, settingIcon, null, null);
            }
            Drawable scrollerDrawable = ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.d_);
            if (scrollerDrawable != null) {
               this.setFastScroller(scrollerDrawable);
            }
            StatusBarHelper.setColor(this, ContextCompat.getColor(context, R.color.eq));
            break;
         }
         case GREEN: {
            ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).setBackgroundResource(R.color.fh);
            ((LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu)).setBackgroundResource(R.color.fh);
            ((LinearLayout) this.findView(AppRes.Id.ll_read_left_menu)).setBackgroundResource(R.color.ff);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_top)).setBackgroundResource(R.color.fg);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_bottom)).setBackgroundResource(R.color.fg);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_tip_progress)).setBackgroundResource(R.drawable.cp);
            ((TextView) this.findView(AppRes.Id.tv_read_sort_icon)).setBackgroundResource(R.drawable.cl);
            ((TextView) this.findView(AppRes.Id.tv_read_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fe));
            ((TextView) this.findView(AppRes.Id.tv_read_author)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fa));
            ((TextView) this.findView(AppRes.Id.tv_read_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fa));
            ((TextView) this.findView(AppRes.Id.tv_read_state)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fa));
            ((TextView) this.findView(AppRes.Id.tv_read_sort)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f7));
            this.findView(AppRes.Id.line_read).setBackgroundResource(R.color.fa);
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            ((TextView) this.findView(AppRes.Id.read_tv_pre_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            ((TextView) this.findView(AppRes.Id.read_tv_next_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            ((TextView) this.findView(AppRes.Id.read_tv_setting)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            Drawable drawable = DensityUtils.tintDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.hp),
                  ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            SeekBar bar = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar.setThumb(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.cw));
            SeekBar bar1 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable = bar1.getProgressDrawable();
            Rect bounds = progressDrawable.getBounds();
            SeekBar bar2 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar2.setProgressDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.cb));
            SeekBar bar3 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable1 = bar3.getProgressDrawable();
            progressDrawable1.setBounds(bounds);
            AppCompatTextView nightView = (AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode);
            nightView.setText(FormatUtils.getStringResource(R.string.ej));
            Context context = this;
            Drawable nightDrawable = ContextCompat.getDrawable(context, R.drawable.bl);
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setCompoundDrawablesWithIntrinsicBounds(null, nightDrawable, null, null);
            VectorDrawableCompat categoryIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bi, null);
            if (categoryIcon != null) {
               categoryIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
               ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setCompoundDrawablesWithIntrinsicBounds(null, categoryIcon, null, null);
            }
            VectorDrawableCompat settingIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bj, null);
            if (settingIcon != null) {
               settingIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.fi));
               ((TextView) this.findView(AppRes.Id.read_tv_setting)).setCompoundDrawablesWithIntrinsicBounds(null, settingIcon, null, null);
            }
            Drawable scrollerDrawable = ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.dd);
            if (scrollerDrawable != null) {
               this.setFastScroller(scrollerDrawable);
            }
            StatusBarHelper.setColor(this, ContextCompat.getColor(context, R.color.fh));
            break;
         }
         case YELLOW: {
            ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).setBackgroundResource(R.color.eu);
            ((LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu)).setBackgroundResource(R.color.eu);
            ((LinearLayout) this.findView(AppRes.Id.ll_read_left_menu)).setBackgroundResource(R.color.es);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_top)).setBackgroundResource(R.color.et);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_bottom)).setBackgroundResource(R.color.et);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_tip_progress)).setBackgroundResource(R.drawable.cp);
            ((TextView) this.findView(AppRes.Id.tv_read_sort_icon)).setBackgroundResource(R.drawable.cl);
            ((TextView) this.findView(AppRes.Id.tv_read_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fd));
            ((TextView) this.findView(AppRes.Id.tv_read_author)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f_));
            ((TextView) this.findView(AppRes.Id.tv_read_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f_));
            ((TextView) this.findView(AppRes.Id.tv_read_state)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f_));
            ((TextView) this.findView(AppRes.Id.tv_read_sort)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f6));
            this.findView(AppRes.Id.line_read).setBackgroundResource(R.color.f_);
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            ((TextView) this.findView(AppRes.Id.read_tv_pre_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            ((TextView) this.findView(AppRes.Id.read_tv_next_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            ((TextView) this.findView(AppRes.Id.read_tv_setting)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            Drawable drawable = DensityUtils.tintDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.hp),
                  ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            SeekBar bar = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar.setThumb(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.cv));
            SeekBar bar1 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable = bar1.getProgressDrawable();
            Rect bounds = progressDrawable.getBounds();
            SeekBar bar2 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar2.setProgressDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.ca));
            SeekBar bar3 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable1 = bar3.getProgressDrawable();
            progressDrawable1.setBounds(bounds);
            AppCompatTextView nightView = (AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode);
            nightView.setText(FormatUtils.getStringResource(R.string.ej));
            Context context = this;
            Drawable nightDrawable = ContextCompat.getDrawable(context, R.drawable.bl);
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setCompoundDrawablesWithIntrinsicBounds(null, nightDrawable, null, null);
            VectorDrawableCompat categoryIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bi, null);
            if (categoryIcon != null) {
               categoryIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
               ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setCompoundDrawablesWithIntrinsicBounds(null, categoryIcon, null, null);
            }
            VectorDrawableCompat settingIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bj, null);
            if (settingIcon != null) {
               settingIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.ev));
               ((TextView) this.findView(AppRes.Id.read_tv_setting)).setCompoundDrawablesWithIntrinsicBounds(null, settingIcon, null, null);
            }
            Drawable scrollerDrawable = ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.db);
            if (scrollerDrawable != null) {
               this.setFastScroller(scrollerDrawable);
            }
            StatusBarHelper.setColor(this, ContextCompat.getColor(context, R.color.eu));
            break;
         }
         case DARK:
         case NIGHT: {
            ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).setBackgroundResource(R.color.em);
            ((LinearLayout) this.findView(AppRes.Id.read_ll_bottom_menu)).setBackgroundResource(R.color.em);
            ((LinearLayout) this.findView(AppRes.Id.ll_read_left_menu)).setBackgroundResource(R.color.ek);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_top)).setBackgroundResource(R.color.el);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_left_menu_bottom)).setBackgroundResource(R.color.el);
            ((RelativeLayout) this.findView(AppRes.Id.rl_read_tip_progress)).setBackgroundResource(R.drawable.co);
            ((TextView) this.findView(AppRes.Id.tv_read_sort_icon)).setBackgroundResource(R.drawable.ck);
            ((TextView) this.findView(AppRes.Id.tv_read_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.fb));
            ((TextView) this.findView(AppRes.Id.tv_read_author)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f8));
            ((TextView) this.findView(AppRes.Id.tv_read_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f8));
            ((TextView) this.findView(AppRes.Id.tv_read_state)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f8));
            ((TextView) this.findView(AppRes.Id.tv_read_sort)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.f4));
            this.findView(AppRes.Id.line_read).setBackgroundResource(R.color.f8);
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            ((TextView) this.findView(AppRes.Id.tv_read_add_shelf)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            ((TextView) this.findView(AppRes.Id.read_tv_pre_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            ((TextView) this.findView(AppRes.Id.read_tv_next_chapter)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            ((TextView) this.findView(AppRes.Id.read_tv_setting)).setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            Drawable drawable = DensityUtils.tintDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.hp),
                  ContextCompat.getColor(App.Companion.getContext(), R.color.en));
            ((TextView) this.findView(AppRes.Id.tv_read_top_title)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            SeekBar bar = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar.setThumb(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.cq));
            SeekBar bar1 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable = bar1.getProgressDrawable();
            Rect bounds = progressDrawable.getBounds();
            SeekBar bar2 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            bar2.setProgressDrawable(ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.c9));
            SeekBar bar3 = (SeekBar) this.findView(AppRes.Id.read_sb_chapter_progress);
            Drawable progressDrawable1 = bar3.getProgressDrawable();
            progressDrawable1.setBounds(bounds);
            AppCompatTextView nightView = (AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode);
            nightView.setText(FormatUtils.getStringResource(R.string.ei));
            Context context = this;
            Drawable nightDrawable = ContextCompat.getDrawable(context, R.drawable.bk);
            ((AppCompatTextView) this.findView(AppRes.Id.read_tv_night_mode)).setCompoundDrawablesWithIntrinsicBounds(null, nightDrawable, null, null);
            VectorDrawableCompat categoryIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bi, null);
            if (categoryIcon != null) {
               categoryIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
               ((AppCompatTextView) this.findView(AppRes.Id.read_tv_category)).setCompoundDrawablesWithIntrinsicBounds(null, categoryIcon, null, null);
            }
            VectorDrawableCompat settingIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.bj, null);
            if (settingIcon != null) {
               settingIcon.setTint(ContextCompat.getColor(App.Companion.getContext(), R.color.en));
               ((TextView) this.findView(AppRes.Id.read_tv_setting)).setCompoundDrawablesWithIntrinsicBounds(null, settingIcon, null, null);
            }
            Drawable scrollerDrawable = ContextCompat.getDrawable(App.Companion.getContext(), R.drawable.d8);
            if (scrollerDrawable != null) {
               this.setFastScroller(scrollerDrawable);
            }
            StatusBarHelper.setColor(this, ContextCompat.getColor(context, R.color.em));
            break;
         }
         default:
            break;
      }

      ((RelativeLayout) this.findView(AppRes.Id.read_abl_top_menu)).postDelayed(new Runnable() {
         @Override
         public final void run() {
            if (DeviceNotchChecker.hasNotch(ReadActivity.this)) {
               if (BuildConfig.DEBUG) {
                  Log.d(TAG, StringDecoder.decode(""));
               }

               StatusBarHelper.setColor(ReadActivity.this, ContextCompat.getColor(ReadActivity.this, ServiceLauncher.companion.getThemeColorRes()));
            }
         }
      }, 10L);
   }

   private final void setFastScroller(Drawable drawable) {
      StateListDrawable thumb = (StateListDrawable) drawable;
      FastScroller scroller = this.fastScroller;
      if (scroller == null) {
         RecyclerView category = (RecyclerView) this.findView(AppRes.Id.read_iv_category);
         Drawable top = this.topDrawable;
         Drawable bottom = this.bottomDrawable;
         int thickness = this.resources.getDimensionPixelSize(R.dimen.d0);
         int minRange = this.resources.getDimensionPixelSize(R.dimen.d2);
         int margin = this.resources.getDimensionPixelOffset(R.dimen.d1);
         this.fastScroller = new FastScroller(category, thumb, top, thumb, bottom, thickness, minRange, margin);
      } else {
         scroller.setVerticalThumbDrawable(thumb);
         FastScroller scroller1 = this.fastScroller;
         scroller1.setHorizontalThumbDrawable(thumb);
      }
   }

   private final void onGuideDone() {
   }

   public View findView(int id) {
      if (this.viewCache7 == null) {
         this.viewCache7 = new HashMap();
      }

      View view = (View) this.viewCache7.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache7.put(id, view);
      }

      return view;
   }

   @Override
   public void showState(int index) {
   }

   @Override
   protected int getLayoutId() {
      return R.layout.a9;
   }

   @Override
   protected int getStyleResId() {
      return R.color.ec;
   }

   @Override
   public void hideState() {
   }

   public static final int getMsgUpdatePage() {
      return MSG_UPDATE_PAGE;
   }

   public static final int getMsgReload() {
      return MSG_RELOAD;
   }

   public static final String getTag() {
      return TAG;
   }

   public static final PageLoader getPageLoader(ReadActivity activity) {
      return activity.pageLoader;
   }

   public static final ReversibleListAdapter getChapterAdapter(ReadActivity activity) {
      return activity.chapterAdapter;
   }

   public static final BookCollBean getBook(ReadActivity activity) {
      return activity.book;
   }

   public static final TextChapterContract.TextChapterPresenter getPresenter(ReadActivity activity) {
      return (TextChapterContract.TextChapterPresenter) activity.presenter;
   }

   public static final Handler getUiHandler(ReadActivity activity) {
      return activity.uiHandler;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
