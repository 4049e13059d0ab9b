package androidx.media3.datasource;

import android.net.Uri;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable covering several deferred calls picked by kind; target and argument must have the
 * types that kind casts them to.
 */
public final class d_2 implements Callable {

    public final int a;

    public final Object b;
    public final Object c;

    public d_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object call() {
        int kind = this.a;
        Object argument = this.c;
        Object target = this.b;
        switch (kind) {
            case 0:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) target, (byte[]) argument);
            case 1:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) target, (Uri) argument);
            // Any kind other than 0 or 1 lands here and returns null.
            default:
                UserMetadata.a((UserMetadata) target, (List) argument);
                return null;
        }
    }
}
