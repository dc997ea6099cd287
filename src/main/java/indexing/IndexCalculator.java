package indexing;

/** Works out an index from a base position and a count. */
public interface IndexCalculator {
    int compute(int base, int n);
}
