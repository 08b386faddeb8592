// Stand-in for Google datatransport: work run under its lock that answers a value.
package streams;

public interface DataSource {
    Object fetchData();
}
