// Stands in for a piece of Firebase Analytics' measurement runtime that the bundled code in
// app/events/tasks/ reaches under this name.
// RandomSource: the runtime's random number generator.
package app.events.tasks;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomSource {
    private final Random generator = new SecureRandom();

    public Random getGenerator() {
        return generator;
    }
}
