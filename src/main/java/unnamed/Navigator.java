/*
 * Starts screens through the app router. Each start method builds an Intent with
 * RouterHub.buildIntent and fills it with extras keyed by decoded strings. It then routes the
 * Intent from the context held by AppContextHolder. The methods differ in which arguments become
 * extras and which are null-checked first; startDefault instead routes a bare URI. Every
 * Intent-based method throws when the router returns no Intent, before any extra is set, and
 * String arguments that are not checked may be stored as null extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dorvavik.reader.provider.model.bean.BookCollBean;
import com.dorvavik.reader.app.StringDecoder;

import defPackage.RouteRequest;
import defPackage.RouterHub;
import kotlin.jvm.internal.Intrinsics;

public final class Navigator {

    public static final Navigator instance = new Navigator();

    private Navigator() {
    }

    /**
     * flag goes in as a boolean extra and value is checked first. bookCollBean is not checked and
     * goes through the Parcelable overload. The cast needs BookCollBean to be Parcelable at
     * runtime, and a null bean passes the cast and is stored as null.
     */
    public final void startReadingBook(boolean flag, BookCollBean bookCollBean, String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), flag);
        buildIntent.putExtra(StringDecoder.decode(""), (Parcelable) bookCollBean);
        buildIntent.putExtra(StringDecoder.decode(""), value);
        // route() is the last step, so every extra must already be on the Intent.
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * Neither argument is checked, so either may be stored as a null String extra.
     */
    public final void startTwoExtras(String first, String second) {
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), first);
        buildIntent.putExtra(StringDecoder.decode(""), second);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * first and second may be null. The caller's bundle is merged last with putExtras, so any of
     * its keys equal to the three set above replace those values.
     */
    public final void startWithBundle(String first, String second, String third, Bundle bundle) {
        Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), first);
        buildIntent.putExtra(StringDecoder.decode(""), second);
        buildIntent.putExtra(StringDecoder.decode(""), third);
        buildIntent.putExtras(bundle);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * Same shape as startTwoExtras: two unchecked String extras.
     */
    public final void startWithPair(String first, String second) {
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), first);
        buildIntent.putExtra(StringDecoder.decode(""), second);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * Only value is checked; flag is stored as a boolean extra.
     */
    public final void startWithFlag(boolean flag, String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), flag);
        buildIntent.putExtra(StringDecoder.decode(""), value);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * All three Strings are checked before the router is asked for an Intent, so a null argument
     * throws without routing.
     */
    public final void startWithThreeExtras(String first, String second, String third) {
        Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), first);
        buildIntent.putExtra(StringDecoder.decode(""), second);
        buildIntent.putExtra(StringDecoder.decode(""), third);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * The one String is checked before the Intent is built.
     */
    public final void startWithKey(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), value);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * Same checks and extra layout as startWithThreeExtras.
     */
    public final void startWithTriple(String first, String second, String third) {
        Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), first);
        buildIntent.putExtra(StringDecoder.decode(""), second);
        buildIntent.putExtra(StringDecoder.decode(""), third);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * Both Strings are checked before building, unlike startWithPair.
     */
    public final void startWithIdPair(String first, String second) {
        Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), first);
        buildIntent.putExtra(StringDecoder.decode(""), second);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * Same checks and layout as startWithTriple.
     */
    public final void startWithIdTriple(String first, String second, String third) {
        Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
        Intent buildIntent = RouterHub.buildIntent(StringDecoder.decode(""));
        Intrinsics.checkNotNull(buildIntent, StringDecoder.decode(""));
        buildIntent.putExtra(StringDecoder.decode(""), first);
        buildIntent.putExtra(StringDecoder.decode(""), second);
        buildIntent.putExtra(StringDecoder.decode(""), third);
        RouteRequest.fromIntent(buildIntent, AppContextHolder.getContext()).route();
    }


    /**
     * Routes by URI with no Intent and no extras, so there is no router result to null-check.
     */
    public final void startDefault() {
        RouteRequest.fromUri(StringDecoder.decode(""), AppContextHolder.getContext()).route();
    }
}
