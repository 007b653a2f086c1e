// Stand-in for the skin manager's SkinManager: loads a skin package file and re-skins the views that the activities register.
package cn.feng.skin.manager.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.feng.skin.manager.entity.DynamicAttr;
import cn.feng.skin.manager.listener.ILoaderListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SkinManager {
    private static final String PREFS = "skin_manager";
    private static final String KEY_SKIN_PATH = "skin_path";
    private static final SkinManager INSTANCE = new SkinManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Binding> bindings = new ArrayList<Binding>();
    private Context context;
    private Resources skinResources;
    private String skinPackage;

    private static class Binding {
        final WeakReference<View> view;
        final Context owner;
        final List<DynamicAttr> attrs;

        Binding(Context owner, View view, List<DynamicAttr> attrs) {
            this.owner = owner;
            this.view = new WeakReference<View>(view);
            this.attrs = attrs;
        }
    }

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /** Called by the skinned activities; the first one gives the manager its context and restores the saved skin. */
    public synchronized void attach(Context activity) {
        if (context != null) {
            return;
        }
        context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
        String saved = prefs().getString(KEY_SKIN_PATH, null);
        if (saved != null && new File(saved).isFile()) {
            loadResources(saved);
        }
    }

    /** Whether a skin file is in use (false: the app's own resources). */
    public boolean isExternalSkin() {
        return skinResources != null;
    }

    /** Loads the skin file at the path on a worker thread and applies it to every registered view. */
    public void load(final String path, final ILoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = context != null && path != null && new File(path).isFile() && loadResources(path);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            prefs().edit().putString(KEY_SKIN_PATH, path).apply();
                            applyAll();
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /** Goes back to the app's own resources. */
    public void restoreDefaultTheme() {
        synchronized (this) {
            skinResources = null;
            skinPackage = null;
        }
        if (context != null) {
            prefs().edit().remove(KEY_SKIN_PATH).apply();
        }
        applyAll();
    }

    /** Registers a view whose attributes follow the skin, and applies the current skin to it. */
    public void addView(Context owner, View view, List<DynamicAttr> attrs) {
        Binding binding = new Binding(owner, view, new ArrayList<DynamicAttr>(attrs));
        synchronized (bindings) {
            bindings.add(binding);
        }
        apply(binding);
    }

    /** Drops the views of an activity that is going away. */
    public void removeViews(Context owner) {
        synchronized (bindings) {
            for (Iterator<Binding> it = bindings.iterator(); it.hasNext();) {
                Binding binding = it.next();
                if (binding.owner == owner || binding.view.get() == null) {
                    it.remove();
                }
            }
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private boolean loadResources(String path) {
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
            if (info == null) {
                return false;
            }
            AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            Resources base = context.getResources();
            Resources resources = new Resources(assets, base.getDisplayMetrics(), base.getConfiguration());
            synchronized (this) {
                skinResources = resources;
                skinPackage = info.packageName;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void applyAll() {
        List<Binding> copy;
        synchronized (bindings) {
            copy = new ArrayList<Binding>(bindings);
        }
        for (Binding binding : copy) {
            apply(binding);
        }
    }

    private void apply(Binding binding) {
        View view = binding.view.get();
        if (view == null) {
            return;
        }
        for (DynamicAttr attr : binding.attrs) {
            if ("background".equals(attr.attrName)) {
                applyBackground(view, attr.refResId);
            }
        }
    }

    private void applyBackground(View view, int resId) {
        Resources skin;
        String pkg;
        synchronized (this) {
            skin = skinResources;
            pkg = skinPackage;
        }
        if (skin != null) {
            Resources own = view.getResources();
            try {
                String type = own.getResourceTypeName(resId);
                int skinId = skin.getIdentifier(own.getResourceEntryName(resId), type, pkg);
                if (skinId != 0) {
                    if ("color".equals(type)) {
                        view.setBackgroundColor(skin.getColor(skinId, null));
                    } else {
                        view.setBackground(skin.getDrawable(skinId, null));
                    }
                    return;
                }
            } catch (Resources.NotFoundException e) {
                // the skin lacks this resource: keep the app's own
            }
        }
        view.setBackgroundResource(resId);
    }
}
