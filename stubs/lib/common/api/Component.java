// Stand-in for the SDK's common component marker.
package lib.common.api;

public interface Component {
}
