package unnamed;

/**
 * One round over a shared CipherState. The five round classes implement it; the byte arrays are
 * part of the signature only, since every round reads and writes the state's words.
 */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
