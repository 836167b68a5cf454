/*
 * Runs a stream of shooting-star animations inside a ViewGroup. start() posts a Runnable that
 * reschedules itself every 500 to 1000 ms and spawns one StarProjectile per run. Each projectile
 * adds a rotated image view to the scene root and finds where a ray, traced backward from its
 * target point along the chosen angle, enters the scene. It then moves the view from that point to
 * the target while fading it out. Live projectiles sit in a set that each one leaves through its
 * listener when its animation ends, and stop() drops pending runs and cancels every live
 * projectile.
 */
package ru.yandex.yandexbus.inhouse.easteregg.perseids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v7.widget.AppCompatImageView;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.geometry.GeometryUtil;
import ru.yandex.yandexbus.inhouse.utils.util.geometry.Ray;

final class StarGenerator {
    @NonNull
    private final Context context;
    @NonNull
    private final ViewGroup sceneRoot;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the generator.
     */
    private final Handler handler = new Handler();
    private final Random random = new Random();
    /**
     * Added in spawnStar and removed by the projectile's listener when its animation ends, or
     * cleared by stop().
     */
    private final Set<StarProjectile> projectiles = new HashSet<>();

    @DrawableRes
    private static final int[] starDrawables = new int[]{
            R.drawable.stars_star_1,
            R.drawable.stars_star_2,
            R.drawable.stars_star_3
    };
    /**
     * Direction in degrees that each unrotated drawable points. It is indexed in step with
     * starDrawables, so both arrays must keep the same length.
     */
    private static final int[] starAssetAngles = new int[]{ 135, 135, 135 };

    /**
     * Inclusive [min, max] delay between spawns, in milliseconds.
     */
    private static final int[] delayRange = new int[]{ 500, 1000 };
    /**
     * Inclusive range of travel direction in degrees from the x axis, with y growing downward. 45
     * moves right and down, 90 straight down, 135 left and down.
     */
    private static final int[] angleRange = new int[]{ 45, 135 };
    // Target Y range, in dp
    private static final int[] targetYRange = new int[]{ 200, 250 };

    public StarGenerator(@NonNull Context context, @NonNull ViewGroup sceneRoot) {
        this.context = context;
        this.sceneRoot = sceneRoot;
    }

    public void start() {
        // Clears any earlier loop first, so calling start() twice never runs two spawn loops at
        // once.
        stop();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A fresh random delay is drawn on each run, and the next run is queued before
                // this one's star is spawned.
                handler.postDelayed(this, randomInRange(random, delayRange));
                spawnStar();
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        // Iterates over a copy because cancel() can end the animator, whose end listener removes
        // the projectile from this set during the loop.
        for (StarProjectile starProjectile : projectiles.toArray(new StarProjectile[0])) {
            starProjectile.cancel();
        }
        projectiles.clear();
    }

    private void spawnStar() {
        int starAssetIndex = random.nextInt(starDrawables.length);
        int starAsset = starDrawables[starAssetIndex];
        int starAssetAngle = starAssetAngles[starAssetIndex];
        int targetAngle = randomInRange(random, angleRange);

        // The scene root must already be measured with a positive width, because Random.nextInt
        // throws for a bound of 0.
        int targetX = random.nextInt(sceneRoot.getMeasuredWidth());
        int targetY = dpToPx(randomInRange(random, targetYRange));

        // Passing projectiles::remove as the listener lets each finished projectile drop itself
        // from the live set.
        StarProjectile starProjectile = new StarProjectile(context, sceneRoot, projectiles::remove,
                starAsset, starAssetAngle, targetAngle, targetX, targetY);
        projectiles.add(starProjectile);
        starProjectile.launch();
    }

    private int randomInRange(Random random, @Size(2) int[] range) {
        // Both ends are inclusive. For {500, 1000}, nextInt(501) gives 0..500, and adding 500
        // gives 500..1000.
        return random.nextInt(range[1] - range[0] + 1) + range[0];
    }

    private static int dpToPx(int dp) {
        // Uses the system display density and truncates the result. For example, 201 dp at density
        // 2.75 is 552.75, which becomes 552 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * One star's view and animation. launch() is called once, and the star then ends on its own or
     * through cancel().
     */
    static final class StarProjectile {
        @NonNull
        private final Context context;
        @NonNull
        private final ViewGroup sceneRoot;
        @NonNull
        private final Listener listener;

        @DrawableRes
        private final int starAssetId;
        // Angle between the ray's initial direction and x axis,
        // where "initial direction" refers to the direction at which
        // the star asset points when it's not rotated
        private final int starAssetAngle;

        // Angle between the ray's desired direction and x axis.
        private final int targetAngle;
        // Position where the star should fade out
        private final int targetX;
        private final int targetY;

        @Nullable
        private Animator animator;
        @Nullable
        private AppCompatImageView starView;

        // Reusable instances for animation
        private final Rect bounds = new Rect();
        private final Ray ray = new Ray();
        /**
         * Output buffer that GeometryUtil.clipRayToRect fills with the x and y of the clipped
         * point.
         */
        private final double[] intersection = new double[2];

        private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

        public StarProjectile(@NonNull Context context, @NonNull ViewGroup sceneRoot, @NonNull Listener listener,
                              int starAssetId, int starAssetAngle, int targetAngle, int targetX, int targetY) {
            this.context = context;
            this.sceneRoot = sceneRoot;
            this.listener = listener;
            this.starAssetId = starAssetId;
            this.starAssetAngle = starAssetAngle;
            this.targetAngle = targetAngle;
            this.targetX = targetX;
            this.targetY = targetY;
        }

        public void launch() {
            starView = new AppCompatImageView(context);
            starView.setImageResource(starAssetId);
            // Turns the asset from its own direction to the travel direction. For example, target
            // 90 with asset 135 gives -45 degrees.
            starView.setRotation(targetAngle - starAssetAngle);
            sceneRoot.addView(starView);

            // Measured with UNSPECIFIED specs so the view reports its drawable's natural size
            // before any layout pass; the ray math below needs that size.
            starView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            float startX, startY;

            final int sceneWidth = sceneRoot.getWidth();
            final int sceneHeight = sceneRoot.getHeight();
            final int viewWidth = starView.getMeasuredWidth();
            final int viewHeight = starView.getMeasuredHeight();

            double angle = Math.toRadians(targetAngle);

            // We need to find where the ray "entered" the scene root.
            // Since we animate the view's origin point (its left-top corner), we need to additionally
            // extend the rect and shift the ray's origin point by the dimen of the view.
            // The ray's origin is a point where the star will fade out on animation
            int x = viewWidth + targetX;
            int y = viewHeight + targetY;
            // The rect dimensions
            int w = sceneWidth + viewWidth;
            int h = sceneHeight + viewHeight;

            bounds.set(0, 0, w, h);
            // The direction is negated so the ray runs backward from the fade-out point, and its
            // exit from the rect is where the star comes in. For example, at 90 degrees the ray
            // heads up (about 0, -1) and meets y = 0, so startY becomes -viewHeight, just above
            // the scene.
            ray.set(x, y, -Math.cos(angle), -Math.sin(angle));
            GeometryUtil.clipRayToRect(bounds, ray, intersection);
            // Because we shifted the rect by view dimensions, we need to compensate the translation
            startX = (float) (intersection[0] - viewWidth);
            startY = (float) (intersection[1] - viewHeight);

            // Clamp the start position to the scene extended by the view size
            startX = Math.max(-viewWidth, Math.min(sceneWidth, startX));
            startY = Math.max(-viewHeight, Math.min(sceneHeight, startY));

            // No duration is set, so each child animator uses the ValueAnimator default of 300 ms.
            // The end listener removes the view and reports back to the generator.
            animator = createAnimator(starView, interpolator, startX, startY, targetX, targetY);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeView();
                    listener.onProjectileFinished(StarProjectile.this);
                }
            });
        }

        public void cancel() {
            // end() jumps to the final values and fires onAnimationEnd, which does the removal and
            // notification. If no animation is running, only the view is removed and the listener
            // is not called.
            if (animator != null && animator.isRunning()) {
                animator.end();
            } else {
                removeView();
            }
        }

        private void removeView() {
            sceneRoot.removeView(starView);
        }

        // region Animation

        private static final Property<View, Float> alphaProperty = Property.of(View.class, Float.class, "alpha");
        /**
         * Property.of resolves the getter and setter by name, for example getTranslationX and
         * setTranslationX on View.
         */
        private static final Property<View, Float> translationXProperty = Property.of(View.class, Float.class, "translationX");
        private static final Property<View, Float> translationYProperty = Property.of(View.class, Float.class, "translationY");

        @NonNull
        private static Animator createAnimator(View view, TimeInterpolator interpolator, float startX, float startY, float endX, float endY) {
            ObjectAnimator tx = ObjectAnimator.ofFloat(view, translationXProperty, startX, endX);
            ObjectAnimator ty = ObjectAnimator.ofFloat(view, translationYProperty, startY, endY);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, alphaProperty, 1.0f, 0.0f);
            AnimatorSet animation = new AnimatorSet();
            animation.setInterpolator(interpolator);
            // All three children share one AccelerateDecelerateInterpolator, so the fade and the
            // movement speed up and slow down together.
            animation.play(alpha).with(tx).with(ty);
            return animation;
        }

        // endregion

        public interface Listener {
            void onProjectileFinished(@NonNull StarProjectile projectile);
        }
    }
}
