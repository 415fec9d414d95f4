// Stand-in for the Android Support Library's FragmentTransaction: wraps a framework transaction.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public int commit() {
        return transaction.commit();
    }
}
