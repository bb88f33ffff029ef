package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user place a layer by touch: one finger drags the touched view, two fingers scale and
 * turn it. It works on the view's own translation, scale and rotation, and consumes the events.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private float startSpan, startAngle, startScale, startRotation;
    private boolean rebase;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                rebase = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                    startSpan = span(event) * startScale;
                    startAngle = angle(event) + startRotation;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // The event comes in the view's own coordinates, which its scale and rotation
                    // shrink and turn; undo both to compare with the start of the gesture.
                    if (startSpan > 0) {
                        float scale = startScale * span(event) * view.getScaleX() / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(startRotation + angle(event) + view.getRotation() - startAngle);
                } else if (rebase) {
                    // After a second finger lifts, the drag goes on from where the one left is.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    rebase = false;
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                rebase = true;
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
