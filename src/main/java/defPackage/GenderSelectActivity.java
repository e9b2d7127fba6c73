package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvavik.reader.app.ResourceIds;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BBookDetail;
import com.dorvavik.reader.provider.model.bean.BookDetail;
import com.zhufeng.reader.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.AnalyticsLogger;
import unnamed.BookApi;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ReaderCache;
import io.reactivex.functions.Consumer;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MobileNumberChecker;
import unnamed.PermissionGuide;
import unnamed.RequestParams;
import unnamed.ReaderSettings2;
import androidx.core.content.ContextCompat;
import io.reactivex.Single;
import unnamed.StatusBarHelper;
import unnamed.SwitchConfig;
import unnamed.VersionUtil;

public final class GenderSelectActivity extends AppCompatActivity {

   public static final String TAG = StringDecoder.decode("");
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private HashMap viewCache;

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public static final class DelayHandler extends Handler {
         private WeakReference<GenderSelectActivity> activityRef;

         public DelayHandler(GenderSelectActivity activity) {
            super();
            Intrinsics.checkParameterIsNotNull(activity, StringDecoder.decode(""));
            this.activityRef = new WeakReference<>(activity);
         }

         @Override
         public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Integer what = msg != null?Integer.valueOf(msg.what):null;
            // Message 1 is the delayed fallback scheduled by checkAndNavigate()
            if(what != null && what.intValue() == 1) {
               if(BuildConfig.DEBUG) {
                  Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
               }

               GenderSelectActivity activity = this.activityRef.get();
               if(activity != null) {
                  GenderSelectActivity.access$navigateNext(activity);
                  return;
               }
            }

         }
      }
   }
   private CompositeDisposable subscriptions;
   private Companion.DelayHandler delayHandler = new Companion.DelayHandler(this);
   private boolean cacheHit;
   private boolean detailLoaded;
   private boolean genderChosen;
   private String bookId;
   private BookDetail bookDetail;
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      applyStatusBar();
      setContentView(R.layout.a7);
      bindClicks();
      loadBookDetail();
   }

   @Override
   public void onBackPressed() {
      selectGender(StringDecoder.decode(""));
   }

   private final void loadBookDetail() {
      String deviceKey = ReaderCache.getDeviceKey();
      MobileNumberChecker checker = MobileNumberChecker.INSTANCE;
      Intrinsics.checkExpressionValueIsNotNull(deviceKey, StringDecoder.decode(""));
      if(checker.isMobileNumber(deviceKey)) {
         boolean switchEnabled = SwitchConfig.COMPANION.getInstance().isSwitchEnabled();
         if(switchEnabled) {
            this.cacheHit = true;
            this.bookId = MobileNumberChecker.INSTANCE.getLastSevenDigits(deviceKey);
            if(BuildConfig.DEBUG) {
               String tag = TAG;
               StringBuilder message = (new StringBuilder()).append(StringDecoder.decode("")).append(deviceKey).append(StringDecoder.decode("")).append(this.bookId);
               Log.d(tag, message.toString());
            }

            boolean hasBookId = false;
            if(this.bookId != null) {
               hasBookId = true;
            }

            if(hasBookId) {
               this.detailLoaded = true;
               if(BuildConfig.DEBUG) {
                  Log.d(TAG, StringDecoder.decode(""));
               }

               Object requestBookId = this.bookId;
               if(this.bookId == null) {
                  Intrinsics.throwNpe();
               }

               Single<BBookDetail> detailSingle = BookApi.SHARED.getInstance().getBookDetail(RequestParams.withId((String)requestBookId)).singleOrError();
               Disposable disposable = detailSingle.compose(new SingleTransformerAdapter(DetailMapper.INSTANCE)).subscribe((Consumer)(new Consumer<BBookDetail>() {
                  @Override
                  public final void accept(BBookDetail it) {
                     GenderSelectActivity.this.detailLoaded = false;
                     if(it.getCode() == 1) {
                        GenderSelectActivity.this.bookDetail = it.getData();
                        if(BuildConfig.DEBUG) {
                           Log.d(StringDecoder.decode(""), StringDecoder.decode("") + GenderSelectActivity.this.genderChosen);
                        }

                        if(GenderSelectActivity.this.genderChosen) {
                           GenderSelectActivity.this.navigateNext();
                        }
                     }

                  }
               }), (Consumer)(new Consumer<Throwable>() {
                  @Override
                  public final void accept(Throwable it) {
                     GenderSelectActivity.this.detailLoaded = false;
                     if(BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + GenderSelectActivity.this.genderChosen);
                     }

                     if(GenderSelectActivity.this.genderChosen) {
                        GenderSelectActivity.this.navigateNext();
                     }

                  }
               }));
               Intrinsics.checkExpressionValueIsNotNull(disposable, StringDecoder.decode(""));
               if(this.subscriptions == null) {
                  this.subscriptions = new CompositeDisposable();
               }

               CompositeDisposable subscriptions = this.subscriptions;
               if(subscriptions != null) {
                  subscriptions.add(disposable);
               }
            }

         }
      }
   }

   private final void bindClicks() {
      ((LinearLayout)this.findCachedView(ResourceIds.id.mLlGenderMale)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            GenderSelectActivity.this.selectGender(StringDecoder.decode(""));
         }
      }));
      ((LinearLayout)this.findCachedView(ResourceIds.id.mLlGenderFemale)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            GenderSelectActivity.this.selectGender(StringDecoder.decode(""));
         }
      }));
      ((TextView)this.findCachedView(ResourceIds.id.mTvDoNext)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            GenderSelectActivity.this.selectGender(StringDecoder.decode(""));
         }
      }));
   }

   private final void selectGender(String gender) {
      if(!this.genderChosen) {
         this.genderChosen = true;
         AnalyticsLogger.INSTANCE.logPairEventD(StringDecoder.decode(""), gender);
         ImageView genderIcon;
         if(gender.equals(StringDecoder.decode(""))) {
            genderIcon = (ImageView)this.findCachedView(ResourceIds.id.mIvGenderFemale);
            genderIcon.setImageResource(R.drawable.hl);
            ReaderSettings2.INSTANCE.setAccessToken(gender);
            this.animateSelection(false);
         } else if(gender.equals(StringDecoder.decode(""))) {
            genderIcon = (ImageView)this.findCachedView(ResourceIds.id.mIvGenderMale);
            genderIcon.setImageResource(R.drawable.hn);
            ReaderSettings2.INSTANCE.setAccessToken(gender);
            this.animateSelection(true);
         } else if(gender.equals(StringDecoder.decode(""))) {
            ReaderSettings2.INSTANCE.setAccessToken(StringDecoder.decode(""));
            this.checkAndNavigate();
         }

      }
   }

   private final void animateSelection(final boolean isMale) {
      final ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      Intrinsics.checkExpressionValueIsNotNull(animator, StringDecoder.decode(""));
      animator.setDuration(200L);
      animator.setInterpolator((TimeInterpolator)(new AccelerateInterpolator()));
      animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            Intrinsics.checkExpressionValueIsNotNull(valueAnimator, StringDecoder.decode(""));
            float fraction = valueAnimator.getAnimatedFraction();
            ViewGroup layout;
            if(isMale) {
               layout = (ViewGroup)((LinearLayout)GenderSelectActivity.this.findCachedView(ResourceIds.id.mLlGenderMale));
            } else {
               layout = (ViewGroup)((LinearLayout)GenderSelectActivity.this.findCachedView(ResourceIds.id.mLlGenderFemale));
            }

            Intrinsics.checkExpressionValueIsNotNull(layout, StringDecoder.decode(""));
            GenderSelectActivity.this.setGrowWeight(fraction, layout);
            if(isMale) {
               layout = (ViewGroup)((LinearLayout)GenderSelectActivity.this.findCachedView(ResourceIds.id.mLlGenderFemale));
            } else {
               layout = (ViewGroup)((LinearLayout)GenderSelectActivity.this.findCachedView(ResourceIds.id.mLlGenderMale));
            }

            Intrinsics.checkExpressionValueIsNotNull(layout, StringDecoder.decode(""));
            GenderSelectActivity.this.setFadeWeight(fraction, layout);
         }
      }));
      animator.addListener((Animator.AnimatorListener)(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            GenderSelectActivity.this.checkAndNavigate();
         }
      }));
      animator.start();
   }

   private final void setGrowWeight(float showFraction, ViewGroup $this$setGrowWeight) {
      $this$setGrowWeight.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F + showFraction));
   }

   private final void setFadeWeight(float showFraction, ViewGroup $this$setFadeWeight) {
      float scale = 1.0F - showFraction;
      $this$setFadeWeight.setLayoutParams(new LinearLayout.LayoutParams(0, -2, scale));
      $this$setFadeWeight.setAlpha(scale);
      $this$setFadeWeight.setScaleX(scale);
      $this$setFadeWeight.setScaleY(scale);
   }

   private final void checkAndNavigate() {
      ReaderSettings2.INSTANCE.markGuideShown();
      if(BuildConfig.DEBUG) {
         String tag = TAG;
         StringBuilder message = (new StringBuilder()).append(StringDecoder.decode("")).append(this.cacheHit).append(StringDecoder.decode("")).append(this.detailLoaded);
         Log.d(tag, message.toString());
         tag = TAG;
         message = (new StringBuilder()).append(StringDecoder.decode(""));
         BookDetail detail = this.bookDetail;
         Log.d(tag, message.append(detail != null?detail.getTitle():null).toString());
      }

      if(this.cacheHit) {
         if(BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
         }

         this.delayHandler.sendEmptyMessageDelayed(1, 5000L);
      }

      if(!this.cacheHit || !this.detailLoaded) {
         this.navigateNext();
      }

   }

   private final void navigateNext() {
      if(this.isFinishing()) {
         return;
      }

      if(BuildConfig.DEBUG) {
         Log.d(TAG, StringDecoder.decode(""));
      }

      CompositeDisposable subscriptions = this.subscriptions;
      if(subscriptions != null) {
         subscriptions.clear();
      }

      this.delayHandler.removeCallbacksAndMessages((Object)null);
      this.finish();
      Intent intent = new Intent((Context)this, MainTabActivity.class);
      Bundle extras = new Bundle();
      extras.putParcelable(StringDecoder.decode(""), (Parcelable)this.bookDetail);
      extras.putString(StringDecoder.decode(""), this.bookId);
      intent.putExtras(extras);
      this.startActivity(intent);
   }

   private final void applyStatusBar() {
      if(VersionUtil.isKitKatOrLater()) {
         StatusBarHelper.setColor((Activity)this, ContextCompat.getColor((Context)this, R.color.go));
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      PermissionGuide.INSTANCE.setFlag(true);
   }

   @Override
   protected void onStop() {
      super.onStop();
      PermissionGuide.INSTANCE.setFlag(false);
   }

   public View findCachedView(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(viewId));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   public static final void access$setGrowWeight(GenderSelectActivity $this, float showFraction, ViewGroup $this$setGrowWeight) {
      $this.setGrowWeight(showFraction, $this$setGrowWeight);
   }

   public static final void access$setBookDetail$p(GenderSelectActivity $this, BookDetail detail) {
      $this.bookDetail = detail;
   }

   public static final void access$selectGender(GenderSelectActivity $this, String gender) {
      $this.selectGender(gender);
   }

   public static final void access$setDetailLoaded$p(GenderSelectActivity $this, boolean loaded) {
      $this.detailLoaded = loaded;
   }

   public static final boolean access$getGenderChosen$p(GenderSelectActivity $this) {
      return $this.genderChosen;
   }

   public static final void access$navigateNext(GenderSelectActivity $this) {
      $this.navigateNext();
   }

   public static final void access$setFadeWeight(GenderSelectActivity $this, float showFraction, ViewGroup $this$setFadeWeight) {
      $this.setFadeWeight(showFraction, $this$setFadeWeight);
   }

   public static final void access$checkAndNavigate(GenderSelectActivity $this) {
      $this.checkAndNavigate();
   }
}
