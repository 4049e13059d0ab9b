package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

/**
 * Predicate picked by kind: 0 tests a Map.Entry, while 1 and any other value test a String.
 */
public final class e_2 implements Predicate {

    public final int m;

    public e_2(int kind) {
        this.m = kind;
    }

    @Override
    public final boolean apply(Object value) {
        switch (this.m) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) value);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) value);
            default:
                return f.a((String) value);
        }
    }
}
