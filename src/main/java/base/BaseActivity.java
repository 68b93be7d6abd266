/*
 * Base for screens whose context is switched to the stored language before anything is inflated,
 * whose layout is set in onCreate, and whose view binding is made by reflection from the
 * subclass's type argument. onCreate then calls initViews and after it setListeners, so both can
 * rely on getBinding. All preferences go through one private file, which the static helpers also
 * reach without an activity.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.quabemex.cameraruler.photo.measure.app.ArRulerApplication;

import java.lang.reflect.ParameterizedType;
import java.util.Locale;

/**
 * A screen of the app: its layout, the view binding B made for it, and its context in the
 * language saved under KEY_LANGUAGE.
 */
public abstract class BaseActivity<B> extends ComponentActivity {
    private B binding;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setListeners();

    public static SharedPreferences preferences(Context context) {
        // The language, saved-language and pro-user keys all share this file name, so their key
        // names must stay distinct.
        return context.getSharedPreferences("ar_ruler_preferences", Context.MODE_PRIVATE);
    }

    /** The purchase state: false until a purchase is recorded. */
    public static boolean isProUser() {
        // Reads through ArRulerApplication.INSTANCE, so it must not be called before the
        // application's onCreate has set it.
        return preferences(ArRulerApplication.INSTANCE).getBoolean("KEY_PRO_USER", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The configuration is copied, so the base context's own configuration stays unchanged;
        // the stored code, en by default, becomes the locale, e.g. fr makes resources resolve from
        // the fr qualifier.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(preferences(base).getString("KEY_LANGUAGE", "en")));
        // This runs before onCreate, so every resource lookup of the activity, setContentView
        // included, sees the chosen locale; a new KEY_LANGUAGE reaches only activities created
        // after the write.
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The first child of the content frame is the root of the layout just set, and that root
        // is what bind takes.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // B is the binding class named by the subclass; its static bind(View) makes it.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        // The concrete class must extend BaseActivity directly with the binding class as type
        // argument, or the cast above fails; that class needs a public static bind(View), and if
        // the lookup or call fails, onCreate throws IllegalStateException.
        try {
            binding = (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Both hooks run only after binding is assigned, initViews first.
        initViews();
        setListeners();
    }

    public B getBinding() {
        return binding;
    }

    public SharedPreferences preferences() {
        return preferences(this);
    }
}
