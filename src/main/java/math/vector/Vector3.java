/*
 * Mutable 3D float vector whose public x, y and z fields are changed in place by most operations,
 * while cross returns a new vector. Methods such as add, scale and normalize overwrite this
 * vector, so callers copy first with new Vector3(v) to keep the original.
 */
package math.vector;

public final class Vector3
{
    public float x;
    public float y;
    public float z;

    /**
     * These references are final but their fields are public, so a mutator called on a constant
     * changes it for every user.
     */
    public static final Vector3 ZERO;

    public static final Vector3 UNIT_X;

    public static final Vector3 UNIT_Y;

    public static final Vector3 UNIT_Z;
    static
    {
        ZERO = new Vector3(0, 0, 0);
        UNIT_X = new Vector3(1, 0, 0);
        UNIT_Y = new Vector3(0, 1, 0);
        UNIT_Z = new Vector3(0, 0, 1);
    }

    public Vector3() {
    }

    public final void addComponents(final float x, final float y, final float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }


    public final void add(final Vector3 vec) {
        this.x += vec.x;
        this.y += vec.y;
        this.z += vec.z;
    }

    /**
     * Builds the result in a new vector, so UNIT_X cross UNIT_Y gives (0,0,1).
     */
    public final Vector3 cross(final Vector3 vector3) {
        final Vector3 crossedVector3 = new Vector3();
        crossedVector3.x = y * vector3.z - z * vector3.y;
        crossedVector3.y = z * vector3.x - x * vector3.z;
        crossedVector3.z = x * vector3.y - y * vector3.x;
        return crossedVector3;
    }

    /**
     * Skips the square root; from (0,0,0) to (1,2,2) it gives 9.
     */
    public final float distanceSquared(final Vector3 that) {
        return ((x - that.x) * (x - that.x)) + ((y - that.y) * (y - that.y)) + ((z - that.z) * (z - that.z));
    }

    /**
     * A zero scalar leaves the vector unchanged instead of producing infinities or NaN.
     */
    public final void divideBy(final float scalar) {
        if (scalar != 0) {
            this.x /= scalar;
            this.y /= scalar;
            this.z /= scalar;
        }
    }

    public final float dot(final Vector3 vec) {
        return (this.x * vec.x) + (this.y * vec.y) + (this.z * vec.z);
    }


    public final float length() {
        return (float) Math.sqrt(lengthSquared());
    }


    public final float lengthSquared() {
        return (x * x + y * y + z * z);
    }

    /**
     * Reads only the first three elements; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public Vector3(final float[] vecBuff) {
        setComponents(vecBuff[0], vecBuff[1], vecBuff[2]);
    }

    public final void multiplyComponents(final Vector3 scale) {
        x *= scale.x;
        y *= scale.y;
        z *= scale.z;
    }

    /**
     * (3,0,4) becomes (0.6,0,0.8) and returns 5, the length before scaling; a zero vector is left
     * as it is and returns 0.
     */
    public final float normalize() {
        final float length = length();
        if (length != 0) {
            x /= length;
            y /= length;
            z /= length;
        }
        return length;
    }

    /**
     * Perpendicular or zero vectors give a dot product of 0 and so return false.
     */
    public final boolean isSameDirection(final Vector3 vec) {
        return dot(vec) > 0;
    }

    public final void scale(final float scaleFactor) {
        this.x *= scaleFactor;
        this.y *= scaleFactor;
        this.z *= scaleFactor;
    }

    public final void setComponents(final float vx, final float vy, final float vz) {
        this.x = vx;
        this.y = vy;
        this.z = vz;
    }


    public final void set(final Vector3 vec) {
        x = vec.x;
        y = vec.y;
        z = vec.z;
    }

    public final void subtract(final Vector3 vec) {
        x -= vec.x;
        y -= vec.y;
        z -= vec.z;
    }

    /**
     * The vector in is left unchanged, so (5,5,5) minus (1,2,3) scaled by 2 gives (3,1,-1).
     */
    public final void subtractScaled(final Vector3 in, final float scale) {
        x -= (in.x * scale);
        y -= (in.y * scale);
        z -= (in.z * scale);
    }

    public final void setZero() {
        setComponents(0, 0, 0);
    }

    public Vector3(final float nx, final float ny, final float nz) {
        setComponents(nx, ny, nz);
    }

    public Vector3(final Vector3 v) {
        set(v);
    }
}
