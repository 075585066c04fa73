/*
 * Runs the binary-cryptor, key-factory and binary-key test classes together as one JUnit suite.
 */
package junit.melrerix.core;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({BinaryCryptorTest.class, KeyFactoryTest.class, BinaryKeyTest.class })
public class AllTests {

}
