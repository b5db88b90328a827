package arcommon.net;

/** Stand-in for the maker's arcommon library. */
public class LineConnectionDisconnectException extends Exception {
}
