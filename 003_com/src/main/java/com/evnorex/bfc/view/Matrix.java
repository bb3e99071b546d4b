package com.evnorex.bfc.view;

/**
 * A 2D affine transform as a 3x3 matrix, applied to row vectors: a point p becomes p x M, so
 * a.multiply(b) applies a first, then b. Used to turn, size and place link arrows and halo shapes.
 * Angles are in degrees.
 */
public class Matrix {

    private final double[][] m = new double[3][3];

    public Matrix() {
        setIdentity();
    }

    public void setIdentity() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                m[i][j] = (i == j) ? 1.0 : 0.0;
            }
        }
    }

    public void setRotation(double degrees) {
        setIdentity();
        double r = Math.toRadians(degrees);
        double c = Math.cos(r);
        double s = Math.sin(r);
        m[0][0] = c;
        m[0][1] = -s;
        m[1][0] = s;
        m[1][1] = c;
    }

    /** The name the halo effect uses for setRotation. */
    public void setAngle(double degrees) {
        setRotation(degrees);
    }

    public void setScale(double factor) {
        setIdentity();
        m[0][0] = factor;
        m[1][1] = factor;
    }

    public void setTranslation(double dx, double dy) {
        setIdentity();
        m[2][0] = dx;
        m[2][1] = dy;
    }

    /** A new matrix that applies this one, then the other. */
    public Matrix multiply(Matrix other) {
        Matrix result = new Matrix();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                double sum = 0.0;
                for (int k = 0; k < 3; k++) {
                    sum += m[i][k] * other.m[k][j];
                }
                result.m[i][j] = sum;
            }
        }
        return result;
    }

    /** Transforms the first count points in place. */
    public void transform(double[] xs, double[] ys, int count) {
        for (int i = 0; i < count; i++) {
            double x = xs[i];
            double y = ys[i];
            xs[i] = x * m[0][0] + y * m[1][0] + m[2][0];
            ys[i] = x * m[0][1] + y * m[1][1] + m[2][1];
        }
    }

    public void transformPoints(double[] xs, double[] ys, int count) {
        transform(xs, ys, count);
    }
}
