/*
 * Tests five constructors that each take one CipherState and change it through processBlock. The
 * tests read and write every long field of CipherState by reflection. run loads an array into a
 * fresh state, applies one round and reads the fields back. The tests use it to check three
 * things: the words change, zero stays zero, and bits never cross between positions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/** Each of the five rounds, through BlockTransform, over one shared CipherState. */
public class BlockTransformTest {

    /**
     * The order matters because anAllZeroStateStaysAllZero uses subList(0, 4), which leaves out
     * StatePermutation, the fifth entry.
     */
    private static final List<Function<CipherState, BlockTransform>> ROUNDS = Arrays.asList(
            CipherRound::new, RoundTransform::new, SliceTransform::new, StateMixer::new,
            StatePermutation::new);

    /**
     * The list is filled once in getDeclaredFields order. That order is unspecified, but within a
     * run index i always means the same field.
     */
    private static final List<Field> WORDS = new ArrayList<>();

    static {
        for (Field field : CipherState.class.getDeclaredFields()) {
            if (field.getType() == long.class) {
                field.setAccessible(true);
                WORDS.add(field);
            }
        }
    }

    private static long[] words(CipherState state) throws IllegalAccessException {
        long[] values = new long[WORDS.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = WORDS.get(i).getLong(state);
        }
        return values;
    }

    /**
     * values must not be longer than WORDS. Arrays from words, randomWords or new
     * long[WORDS.size()] match exactly.
     */
    private static CipherState state(long[] values) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < values.length; i++) {
            WORDS.get(i).setLong(state, values[i]);
        }
        return state;
    }

    private static long[] run(Function<CipherState, BlockTransform> round, long[] values)
            throws IllegalAccessException {
        CipherState state = state(values);
        // The zeroed 16-byte blocks are throwaway arguments. Only the state's words are compared
        // afterwards.
        round.apply(state).processBlock(new byte[16], new byte[16]);
        return words(state);
    }

    /**
     * A fixed seed repeats the same inputs on every run. Seed 7 and seed 11 give the two tests
     * different data.
     */
    private static long[] randomWords(long seed) {
        return new Random(seed).longs(WORDS.size()).toArray();
    }

    @Test
    public void eachRoundChangesTheSharedWordsInPlace() throws Exception {
        long[] before = randomWords(7);
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            assertFalse(Arrays.equals(before, run(round, before)));
        }
    }

    @Test
    public void anAllZeroStateStaysAllZero() throws Exception {
        long[] zero = new long[WORDS.size()];
        // StatePermutation alone has plain NOT steps (its w160, w167, w174, w82 and w178 end as
        // complements), so a zero state does not stay zero there.
        for (Function<CipherState, BlockTransform> round : ROUNDS.subList(0, 4)) {
            assertArrayEquals(zero, run(round, zero));
        }
    }

    @Test
    public void eachBitLaneRunsOnItsOwn() throws Exception {
        long[] before = randomWords(11);
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            long[] after = run(round, before);
            // For each bit k, lane holds bit k of every word, moved down to bit 0. For example, a
            // word 0b1010 at k = 1 gives 1. The single-bit run has to reproduce bit k of the full
            // run. This holds only if output bit k depends on input bit k alone.
            for (int bit = 0; bit < 64; bit++) {
                long[] lane = new long[before.length];
                long[] expected = new long[before.length];
                for (int i = 0; i < before.length; i++) {
                    lane[i] = (before[i] >>> bit) & 1;
                    expected[i] = (after[i] >>> bit) & 1;
                }
                long[] laneAfter = run(round, lane);
                for (int i = 0; i < laneAfter.length; i++) {
                    // Only bit 0 is kept, because a NOT step in the single-bit run sets every
                    // higher bit as well.
                    laneAfter[i] &= 1;
                }
                assertArrayEquals("lane " + bit, expected, laneAfter);
            }
        }
    }
}
