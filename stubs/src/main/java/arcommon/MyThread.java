package arcommon;

/** Stand-in for the maker's arcommon library. */
public class MyThread extends Thread {

    private volatile boolean requestedToStop;

    public void requestToStop() {
        requestedToStop = true;
    }

    public boolean isRequestedToStop() {
        return requestedToStop;
    }

}
