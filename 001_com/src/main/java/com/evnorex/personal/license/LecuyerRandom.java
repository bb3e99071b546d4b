/*
 * Deterministic pseudo-random generator that combines two multiplicative congruential sequences,
 * so equal seeds always give equal draws. Key checks and machine codes depend on that
 * repeatability.
 */
package com.evnorex.personal.license;

final class LecuyerRandom {
	
	int seed1;

	int seed2;
	
	public void setSeed(long seed) {
		// The cast to int happens before the division, so only the low 32 bits of the seed count,
		// and the quotient is at most one in magnitude.
		this.seed1 = (int)seed / Integer.MAX_VALUE;
		this.seed2 = (int)seed % Integer.MAX_VALUE;
	}
	
	public LecuyerRandom(long seed) {
		setSeed(seed);
	}
	
	// combination of two linear congruential generators
	public final double nextDouble() {
		// Splitting by the quotient keeps 40014 * seed1 within int range; a negative result wraps
		// back by adding the modulus.
		int k = seed1 / 53668;
		seed1 = 40014 * (seed1 - (k * 53668)) - (k * 12211);
        if (seed1 < 0) {
        	seed1 += 2147483563;
        };

        k = seed2 / 52774;
        seed2 = 40692 * (seed2 - (k * 52774)) - (k * 3791);
        if (seed2 < 0) {
        	seed2 += 2147483399;
        };

        // The difference is folded into 1..2147483562, and the final scale keeps the result just
        // below 1.0.
        int z = seed1 - seed2;
        if (z < 1) {
        	z += 2147483562;
        };

        return z * 4.656613e-10;
	}

}
