package arcommon;

/** Stand-in for the maker's arcommon library: a thread that can be asked to stop. */
public class MyThread extends Thread {

    private volatile boolean requestedToStop = false;

    public void requestToStop() {
        requestedToStop = true;
    }

    public boolean isRequestedToStop() {
        return requestedToStop;
    }

}
