/*
 * Reply shape for the help questions: a plain list of question and answer pairs. JXHelp parses it
 * and adds every entry to its adapter list when the list is not null.
 */
package base1;

import java.util.List;

public class QuestionJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
