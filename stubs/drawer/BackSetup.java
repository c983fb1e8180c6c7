// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package drawer;

public class BackSetup {
    public Object delegate;
    public Object handler;
    public Object view;
}
