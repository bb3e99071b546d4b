/*
 * Deterministic generator with two integer states, each advanced by a multiply-and-reduce step
 * that is split to avoid int overflow. nextDouble combines them into a fraction, and the key
 * checks rely on the same seed always producing the same sequence.
 */
package com.evnorex.personal.license;

final class RandomSource {

    int seed1, seed2;

    public void setSeed(long val) {
        // The cast applies to val before dividing, so only the low 32 bits of the seed take part.
        seed1 = (int) val / Integer.MAX_VALUE;
        seed2 = (int) val % Integer.MAX_VALUE;
    }

    public RandomSource(long seed) {
        setSeed(seed);
    }

    public final double nextDouble() {
        int k;
        k = (int) seed1 / 53668;
        seed1 = 40014 * (seed1 - k * 53668) - k * 12211;
        if (seed1 < 0) seed1 += 2147483563;
        k = (int) seed2 / 52774;
        seed2 = 40692 * (seed2 - k * 52774) - k * 3791;
        if (seed2 < 0) seed2 += 2147483399;
        long diff = seed1 - seed2;
        // Wrapping keeps the difference positive, so the result is greater than 0.
        if (diff < 1) diff += 2147483562;
        return (diff * 4.656613e-10);
    }
}
