// Stand-in for the metrics client: no stats server is contacted.
package es.fennemex.Popper;

public class Metrics {
	public Metrics(Object plugin) throws java.io.IOException {}

	public void start() { System.out.println("Metrics started"); }
}
