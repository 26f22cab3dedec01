package app.core;

import androidx.dynamicanimation.animation.SpringForce;

/** A spring towards a final position: androidx's SpringForce, with its damping ratio and stiffness. */
public final class FloatRange {
    public final SpringForce spring;

    public FloatRange(float finalPosition) {
        this.spring = new SpringForce(finalPosition);
    }

    public void setFactor(float dampingRatio) {
        spring.setDampingRatio(dampingRatio);
    }

    public void setLimit(float stiffness) {
        spring.setStiffness(stiffness);
    }
}
